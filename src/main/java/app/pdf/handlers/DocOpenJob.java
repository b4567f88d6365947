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
import com.pelveno.converter.fragment.DocListFragment;

import kotlin.coroutines.Continuation;

/**
 * Renames the document and, only when that succeeds, records the rename and queues a fragment
 * check on the main dispatcher.
 */
public final class DocOpenJob extends SuspendTask implements TwoArgFunction {

    public Object scope;

    public final DocBean bean;
    public final String name;
    public final DocListFragment fragment;

    public DocOpenJob(DocBean docBean, String str, DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        name = str;
        fragment = docListFragment;
    }

    /**
     * The scope passed here is kept in a field because invokeSuspend launches the follow-up job in
     * it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DocOpenJob docOpenJob = new DocOpenJob(bean, name, fragment, continuation);
        docOpenJob.scope = obj;
        return docOpenJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocOpenJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        final TaskScope coroutineScope = (TaskScope) scope;
        final DocBean bean = this.bean;
        final String string = name;
        // On a failed rename nothing is recorded and no follow-up job is launched.
        if (AppUtils.renameDocument(bean, string)) {
            // The record update happens before the follow-up job is queued.
            DocRecords.onRenamed(bean, string);
            BackgroundDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            TaskLauncher.launch(coroutineScope, MainDispatcherHolder.dispatcher, new DocListAttachCheck(fragment, null), 2);
        }
        return KotlinUnit.INSTANCE;
    }
}
