package app.pdf.handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelveno.converter.fragment.DocListFragment;

import kotlin.coroutines.Continuation;

/**
 * Launched by DocListShowJob on Dispatchers.getMain() after the delete; it
 * holds only the fragment.
 */
public final class DocListRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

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
     * Each call makes a new instance through create; obj must be a CoroutineScope and obj2 a
     * Continuation, or the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocListRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The list is reloaded only while the fragment is attached.
        if (!fragment.isDetached() && fragment.isAdded()) {
            fragment.getViewModel().loadDocs();
        }
        return Unit.INSTANCE;
    }
}
