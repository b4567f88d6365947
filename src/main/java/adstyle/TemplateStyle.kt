package adstyle

import android.graphics.drawable.Drawable

/** Style of a native ad template: the background its views take. */
class TemplateStyle(val background: Drawable? = null)
