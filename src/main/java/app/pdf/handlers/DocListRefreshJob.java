package app.pdf.handlers;

import app.coroutine.SuspendTask;
import app.function.TwoArgFunction;
import app.model.KotlinUnit;
import app.result.ResultChecks;
import app.task.TaskScope;

import com.pelveno.converter.fragment.DocListFragment;

import kotlin.coroutines.Continuation;

/**
 * Launched by DocListShowJob on MainDispatcherHolder.dispatcher after the bean is reinserted; it
 * holds only the fragment.
 */
public final class DocListRefreshJob extends SuspendTask implements TwoArgFunction {

    public final DocListFragment fragment;

    public DocListRefreshJob(DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        fragment = docListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocListRefreshJob(fragment, continuation);
    }

    /**
     * Each call makes a new instance through create; obj must be a TaskScope and obj2 a
     * Continuation, or the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocListRefreshJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        // Only the attachment state is queried; nothing else is done here.
        if (!fragment.isDetached()) {
            fragment.isAdded();
        }
        return KotlinUnit.INSTANCE;
    }
}
