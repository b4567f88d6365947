package app.pdf.handlers;

import app.coroutine.SuspendTask;
import app.function.TwoArgFunction;
import app.model.KotlinUnit;
import app.result.ResultChecks;
import app.task.TaskScope;

import com.pelveno.converter.fragment.PdfRenderFragment;

import kotlin.coroutines.Continuation;

/**
 * Finishes the host activity of the render fragment; launched by PdfRenderShowJob on the main
 * dispatcher.
 */
public final class PdfRenderFinishCheck extends SuspendTask implements TwoArgFunction {

    public final PdfRenderFragment fragment;

    public PdfRenderFinishCheck(PdfRenderFragment pdfRenderFragment, Continuation continuation) {
        super(2, continuation);
        fragment = pdfRenderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfRenderFinishCheck(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfRenderFinishCheck) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        // Both checks guard requireActivity, which throws IllegalStateException when the fragment
        // has no activity; otherwise nothing happens.
        if (!fragment.isDetached() && fragment.isAdded()) {
            fragment.requireActivity().finish();
        }
        return KotlinUnit.INSTANCE;
    }
}
