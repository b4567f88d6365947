#!/usr/bin/env bash
# Android steps that AGP would do, run by Maven in generate-sources: the source tree without the files
# left out of the build, AAR classes on the class path, aapt over the app's and libraries' resources
# (R classes and the resource apk Robolectric reads), and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=$1
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Files left out of the build (README: "Left out of the build").
EXCLUDED="app/tasks/BackgroundTask.java androidx/compose/foundation/c.kt
androidx/compose/ui/input/pointer/AwaitPointerEventScope.kt dispatch/ChoreographerCompat.kt
app/model/Results.java app/model/ValueHolder.java app/random/ThreadLocalRandomProvider.kt
app/callback/ReportListener.java app/util/HelperFactory.kt"
rm -rf $T/app-sources && mkdir -p $T/app-sources
(cd src/main/java && find . -type f -name '*.kt' -o -type f -name '*.java') | sed 's|^\./||' | while read -r f; do
  case " $(echo $EXCLUDED) " in *" $f "*) continue ;; esac
  mkdir -p "$T/app-sources/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/app-sources/$f"
done

STAMP=$T/android-prep.stamp
if [ -f $STAMP ] && [ -z "$(find pom.xml build src/main/AndroidManifest.xml src/main/res src/main/assets src/test/AndroidManifest.xml -newer $STAMP 2>/dev/null)" ]; then
  exit 0
fi

rm -rf $T/aar-exploded $T/merged-assets $T/generated-sources/aapt
mkdir -p $T/aar-exploded $T/merged-assets $T/generated-sources/aapt $T/classes $T/test-classes
RES_DIRS=(-S src/main/res)
EXTRA=()
explode() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local d=$T/aar-exploded/$name
  unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*.version' 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; done
  true
}
for aar in $T/aar/main/*.aar; do
  explode "$aar" $T/classes
  d=$T/aar-exploded/$(basename "$aar" .aar)
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
    RES_DIRS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aar/test/*.aar; do [ -f "$aar" ] && explode "$aar" $T/test-classes; done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/

# Manifest: package attribute, placeholders, and the test manifest's <application> children.
python3 - "$PKG" <<'PY'
import re, sys, os
pkg = sys.argv[1]
m = open('src/main/AndroidManifest.xml').read().replace('${applicationId}', pkg)
if 'package=' not in m:
    m = m.replace('<manifest ', f'<manifest package="{pkg}" ', 1)
if os.path.exists('src/test/AndroidManifest.xml'):
    t = open('src/test/AndroidManifest.xml').read()
    inner = re.search(r'<application[^>]*>(.*)</application>', t, re.S)
    if inner:
        m = m.replace('</application>', inner.group(1) + '</application>', 1)
open('target/AndroidManifest.xml', 'w').write(m)
PY

EXTRA+=(com.jalmezo.ads)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M $T/AndroidManifest.xml -I $FRAMEWORK "${RES_DIRS[@]}" -A $T/merged-assets \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn --release 17 -d $T/classes $(find $T/generated-sources/aapt -name R.java)

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
touch $STAMP
