package app.pdf.handlers;

import app.coroutine.SuspendTask;
import app.function.TwoArgFunction;
import app.model.KotlinUnit;
import app.pdfutils.AppUtils;
import app.result.ResultChecks;
import app.task.TaskScope;

import com.pelveno.converter.bean.DocBean;

import kotlin.coroutines.Continuation;

/**
 * This job deletes the document held in bean; it takes no name and launches nothing afterwards.
 */
public final class DocSaveJob extends SuspendTask implements TwoArgFunction {

    public final DocBean bean;

    public DocSaveJob(DocBean docBean, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocSaveJob(bean, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocSaveJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        // Unlike DocListShowJob, it does not reinsert the bean into DocumentStore.
        AppUtils.deleteDocument(bean);
        return KotlinUnit.INSTANCE;
    }
}
