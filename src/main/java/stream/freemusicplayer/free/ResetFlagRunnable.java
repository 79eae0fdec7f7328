/*
 * Sets ActivityMain's exitPending flag back to false each time it runs.
 */
package stream.freemusicplayer.free;

class ResetFlagRunnable implements Runnable {

    final ActivityMain activity;

    ResetFlagRunnable(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }

}
