/*
 * Forwards every LaunchControl call unchanged to the LaunchCoordinator singleton, so all instances
 * share one coordinator state; the class is package-private and is reached through
 * LaunchControlHolder. Blocking and ordering rules come from the coordinator. For example,
 * waitForFinish returns at once when postFinish was already called, and posts made after
 * postFinish are rejected there.
 */
package com.duowan.ark.launch;

class LaunchControlImpl implements LaunchControl{

    @Override
    public void postRunnable(Runnable runnable, LaunchType launchType) {
        LaunchCoordinator.getInstance().postRunnable(runnable, launchType);
    }

    @Override
    public void postFinish() {
        LaunchCoordinator.getInstance().postFinish();
    }

    @Override
    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        LaunchCoordinator.getInstance().setStateChangeListener(stateChangeListener);
    }

    @Override
    public void start() {
        // The coordinator's start() clears the finishing flags and inits all three workers.
        LaunchCoordinator.getInstance().start();
    }

    @Override
    public void waitForFinish() {
        LaunchCoordinator.getInstance().waitForFinish();
    }

    @Override
    public boolean isFinishing() {
        return LaunchCoordinator.getInstance().isFinishing();
    }

    @Override
    public boolean isImportantFinished() {
        return LaunchCoordinator.getInstance().isImportantFinished();
    }
}
