package app.repository;

import g.a.c1;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps at most one job per method name for the class it was created for.
 */
public class ClassJobRegistry {

    public final String className;
    public final HashMap<String, c1> jobs;

    public ClassJobRegistry(@NotNull String className){
        this.className = className;
        this.jobs = new HashMap<>();
    }

    /**
     * Registering under an existing name cancels the old job first, so a newer request supersedes
     * an older one.
     */
    public final void replaceJob(@NotNull String methodName , @NotNull c1 job) {
        if(jobs.containsKey(methodName)) {
            c1 currentJob = jobs.get(methodName);
            if(currentJob != null) {
                // cancel the job previously registered under this name
                c.c.b.b.d.q.d.a(currentJob, null, 1, null);
            } // if END
        } // if END
        jobs.put(methodName, job);
    }
}
