package app.repository;

import g.a.h1;
import g.a.o_2;

import l.l_2;

/**
 * Runs when the owner's job finishes and reports a cancellation to the owner as an error.
 */
public final class CancelJobHandler implements l.p.b.b<Throwable, l_2> {

    public final PagingSourceBase<?, ?, ?> owner;

    public CancelJobHandler(PagingSourceBase<?,?,?> pagingSourceBase){
        this.owner= pagingSourceBase;
    }

    @Override
    public l_2 a(Throwable throwable) {
        // the job counts as cancelled when its state is a cancellation or a finishing state marked cancelled
        Object state = ((h1) owner.getJob()).g();
        boolean _tmp = state instanceof o_2;
        if(!_tmp){
            boolean _tmpCancelled = state instanceof h1.b;
            if(_tmpCancelled) {
                h1.b _tmpJob = (h1.b) state;
                if(_tmpJob.c()){
                    _tmp = true;
                }
            }
        } // if END
        if(_tmp == true) {
            q.a.a.a("AppDebug").b("Job is cancelled",new Object[0]);
            // A cancellation with a cause reports its message; one without reports a generic text
            // instead.
            if(throwable != null) {
                owner.reportError(throwable.getMessage(), false, false);
            } else {
                owner.reportError("Unknown error." , false , true);
            } //if END
        } else {
            // Reached only when the job was not cancelled; a normal completion is just logged.
            boolean _tmpCompleted = ((h1) owner.getJob()).h();
            if(_tmpCompleted == true) {
                q.a.a.a("AppDebug").b("Job is completed",new Object[0]);
            } //if END
        } // else END
        return l_2.a;
    }
}
