/*
 * A coroutine body for the document list's rename. invoke builds a fresh instance through create,
 * which stores the launching scope, and then runs invokeSuspend once with Unit. The body has no
 * suspension point, so it runs to its end on the dispatcher that started it. Success is decided
 * solely by the Boolean from AppUtils.renameDocument.
 */
package app.pdf.handlers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.docs.DocRecords;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import app.pdfutils.AppUtils;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelveno.converter.bean.DocBean;
import com.pelveno.converter.fragment.DocListFragment;

import kotlin.coroutines.Continuation;

/**
 * Renames the document and, only when that succeeds, records the rename and queues a fragment
 * check on the main dispatcher.
 */
public final class DocListRenameJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Null on an instance made by the constructor. Only copies made by create carry a scope, so
     * invokeSuspend must run on such a copy, as invoke ensures.
     */
    public Object scope;

    public final DocBean bean;
    public final String name;
    public final DocListFragment fragment;

    public DocListRenameJob(DocBean docBean, String newName, DocListFragment docListFragment, Continuation continuation) {
        super(2, continuation);
        bean = docBean;
        name = newName;
        fragment = docListFragment;
    }

    /**
     * The scope passed here is kept in a field because invokeSuspend launches the follow-up job in
     * it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DocListRenameJob docListRenameJob = new DocListRenameJob(bean, name, fragment, continuation);
        docListRenameJob.scope = obj;
        return docListRenameJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each call, so running it never changes this one's fields.
        return ((DocListRenameJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure; otherwise the incoming value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final DocBean bean = this.bean;
        final String string = name;
        // On a failed rename nothing is recorded and no follow-up job is launched.
        if (AppUtils.renameDocument(bean, string)) {
            // The record update happens before the follow-up job is queued.
            DocRecords.onRenamed(bean, string);
            // As a child of the same scope, DocListAttachCheck is cancelled along with that scope,
            // and it runs on the main thread.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DocListAttachCheck(fragment, null));
        }
        return Unit.INSTANCE;
    }
}
