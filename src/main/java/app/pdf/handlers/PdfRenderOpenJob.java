package app.pdf.handlers;

import app.coroutine.SuspendTask;
import app.dispatch.BackgroundDispatcher;
import app.docs.DocRecords;
import app.function.TwoArgFunction;
import app.main.MainDispatcherHolder;
import app.model.KotlinUnit;
import app.pdfutils.AppUtils;
import app.result.ResultChecks;
import app.task.DispatcherHolder;
import app.task.TaskLauncher;
import app.task.TaskScope;

import com.pelveno.converter.bean.DocBean;
import com.pelveno.converter.fragment.PdfRenderFragment;

import kotlin.coroutines.Continuation;

/**
 * Renames the document to name and, only on success, records the rename and sets the new title on
 * the main dispatcher.
 */
public final class PdfRenderOpenJob extends SuspendTask implements TwoArgFunction {

    public Object scope;

    public final DocBean bean;
    public final String name;
    public final PdfRenderFragment fragment;

    public PdfRenderOpenJob(DocBean docBean, String str, PdfRenderFragment pdfRenderFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        name = str;
        fragment = pdfRenderFragment;
    }

    /**
     * Keeps the scope in a field because invokeSuspend launches the title job in it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PdfRenderOpenJob pdfRenderOpenJob = new PdfRenderOpenJob(bean, name, fragment, continuation);
        pdfRenderOpenJob.scope = obj;
        return pdfRenderOpenJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfRenderOpenJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        final TaskScope coroutineScope = (TaskScope) scope;
        final String string = name;
        final DocBean bean = this.bean;
        // When the rename fails the title stays unchanged and no record is written.
        if (AppUtils.renameDocument(bean, string)) {
            DocRecords.onRenamed(bean, string);
            BackgroundDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            // The same string used for the rename goes to PdfTitleSetter, so the title matches the
            // new name.
            TaskLauncher.launch(coroutineScope, MainDispatcherHolder.dispatcher, new PdfTitleSetter(fragment, string, null), 2);
        }
        return KotlinUnit.INSTANCE;
    }
}
