package app.pdf.handlers;

import app.coroutine.SuspendTask;
import app.dispatch.BackgroundDispatcher;
import app.function.TwoArgFunction;
import app.main.MainDispatcherHolder;
import app.model.KotlinUnit;
import app.pdfutils.AppUtils;
import app.result.ResultChecks;
import storage.DocumentStore;
import app.task.DispatcherHolder;
import app.task.TaskLauncher;
import app.task.TaskScope;

import com.pelveno.converter.bean.DocBean;
import com.pelveno.converter.fragment.DocListFragment;

import kotlin.coroutines.Continuation;

/**
 * Deletes the document, inserts the same bean into DocumentStore, then queues a list check on the
 * main dispatcher.
 */
public final class DocListShowJob extends SuspendTask implements TwoArgFunction {

    public Object scope;

    public final DocBean bean;
    public final DocListFragment fragment;

    public DocListShowJob(DocBean docBean, DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        fragment = docListFragment;
    }

    /**
     * Keeps the scope in a field because invokeSuspend launches the follow-up job in it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DocListShowJob docListShowJob = new DocListShowJob(bean, fragment, continuation);
        docListShowJob.scope = obj;
        return docListShowJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocListShowJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        final TaskScope coroutineScope = (TaskScope) scope;
        DocBean bean = this.bean;
        // The delete result is not checked, so the insert and the launch run either way.
        AppUtils.deleteDocument(bean);
        DocumentStore.insert(bean);
        BackgroundDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        // The follow-up job is launched only after both store calls return.
        TaskLauncher.launch(coroutineScope, MainDispatcherHolder.dispatcher, new DocListRefreshJob(fragment, null), 2);
        return KotlinUnit.INSTANCE;
    }
}
