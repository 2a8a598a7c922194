/*
 * Runs doInBackground once on a fresh single-thread executor, then on the main looper delivers the
 * result to onPostExecute, or calls onCancelled instead. A task moves from PENDING to RUNNING in
 * execute and to FINISHED after that main-thread callback. execute throws in either later state.
 * Cancellation is only a flag checked before delivery and does not stop doInBackground.
 */
package net.raldarel.recruit.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.raldarel.recruit.util.LogUtil;

/**
 * AsyncTaskの代替
 *
 */

public abstract class TwnAsyncTask<T> {

    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that {@link TwnAsyncTask#onPostExecute} has finished.
         */
        FINISHED,
    }

    private boolean cancelled;

    private Status status = Status.PENDING;

    protected abstract T doInBackground();

    protected abstract void onPostExecute(T s);

    protected void onPreExecute() {
    }

    protected void onCancelled() {
    }

    public void cancel(boolean flg) {
        cancelled = flg;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void execute() {
        switch (status) {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task:" + " the task is already running.");

            case FINISHED:
                throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                        + "(a task can be executed only once)");
            case PENDING:
                status = Status.RUNNING;
                // onPreExecute runs on the caller's thread before the background work is
                // submitted.
                onPreExecute();
                // A new executor is created per run and shut down at once. shutdown lets the
                // submitted runnable finish and then lets the thread end.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new AsyncRunnable());
                executorService.shutdown();
                break;
            default:
                break;
        }
    }

    public Status getStatus(){
        return status;
    }

    private class AsyncRunnable implements Runnable {
        Handler handler;

        private AsyncRunnable(){
            // The handler binds to the main looper whatever thread calls execute, so callbacks
            // always land on the main thread.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void run() {
            T result = null;
            try {
                result = doInBackground();
            } catch (RuntimeException e) {
                // On an exception the callback still runs, without a result, and the task finishes.
                LogUtil.e("TwnAsyncTask", e);
            }
            final T finalResult = result;
            handler.post(() -> {
                if ( !cancelled) {
                    onPostExecute(finalResult);
                } else {
                    onCancelled();
                }
                // FINISHED is set only after the callback returns, so getStatus reports RUNNING
                // while onPostExecute or onCancelled is executing.
                status = Status.FINISHED;
            });
        }
    }


}
