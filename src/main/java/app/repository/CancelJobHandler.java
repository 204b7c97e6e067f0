/*
 * When invoked, checks the owner's job: if it was cancelled, it logs this and reports an error to
 * the owner, using the throwable's message or a fixed fallback text; otherwise it only logs when
 * the job has completed.
 */
package app.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class CancelJobHandler implements Function1<Throwable, Unit> {

    public final PagingSourceBase<?, ?, ?> owner;

    public CancelJobHandler(PagingSourceBase<?,?,?> owner){
        this.owner= owner;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // the job counts as cancelled when it ended by a cancellation or is being cancelled
        if(owner.getJob().isCancelled()) {
            Timber.tag("AppDebug").e("Job is cancelled");
            if(throwable != null) {
                // The message may be null if the throwable carries none.
                owner.reportError(throwable.getMessage(), false, false);
            } else {
                owner.reportError("Unknown error." , false , true);
            }
        } else {
            if(owner.getJob().isCompleted()) {
                Timber.tag("AppDebug").e("Job is completed");
            }
        }
        return Unit.INSTANCE;
    }
}
