/*
 * Coroutine body that finishes the host activity of a PdfRenderFragment, but only while that
 * fragment is attached. PdfRenderShowJob launches it on the main dispatcher after a delete. create
 * keeps only the fragment and ignores the scope argument, because the body launches nothing.
 */
package app.pdf.handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelveno.converter.fragment.PdfRenderFragment;

import kotlin.coroutines.Continuation;

public final class PdfRenderFinishCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfRenderFragment fragment;

    public PdfRenderFinishCheck(PdfRenderFragment pdfRenderFragment, Continuation continuation) {
        super(2, continuation);
        fragment = pdfRenderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope object is dropped here because the body never reads it.
        return new PdfRenderFinishCheck(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw.
        return ((PdfRenderFinishCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException when the fragment has no activity, so this
        // check skips the finish for a fragment that is detached or not added.
        if (!fragment.isDetached() && fragment.isAdded()) {
            fragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
