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
 * This job renames bean to name; it never deletes anything.
 */
public final class DocDeleteJob extends SuspendTask implements TwoArgFunction {

    public final DocBean bean;
    public final String name;

    public DocDeleteJob(DocBean docBean, String str, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocDeleteJob(bean, name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocDeleteJob) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        // The rename result is not read, so nothing is recorded and no follow-up job runs, whether
        // it succeeds or not.
        AppUtils.renameDocument(bean, name);
        return KotlinUnit.INSTANCE;
    }
}
