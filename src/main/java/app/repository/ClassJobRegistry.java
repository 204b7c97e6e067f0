/*
 * Keeps at most one job per method name and cancels the earlier one when a new job is filed under
 * the same name.
 */
package app.repository;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public class ClassJobRegistry {

    public final String className;
    public final HashMap<String, Job> jobs;

    public ClassJobRegistry(@NotNull String className){
        this.className = className;
        this.jobs = new HashMap<>();
    }

    public final void replaceJob(@NotNull String methodName , @NotNull Job job) {
        if(jobs.containsKey(methodName)) {
            Job currentJob = jobs.get(methodName);
            if(currentJob != null) {
                // cancel the job previously registered under this name
                currentJob.cancel((CancellationException) null);
            }
        }
        // Example: filing job B under "getHistory" while job A is stored cancels A, and then B
        // takes its place.
        jobs.put(methodName, job);
    }
}
