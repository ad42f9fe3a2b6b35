/*
 * Combines several PlaybackControllers into one that reports detached once all of them have
 * detached. A gated group starts its children one after another, each waiting for the previous one
 * to detach. A parallel group starts all of them together. Each child gets at most one listener,
 * which feeds a shared event stream; taking as many events as there are children and then
 * completing triggers the group's detach. Pause, resume, stop, release and volume are simply
 * passed to every child.
 */
package tv.master.training;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerGroup extends PlaybackController {

    /**
     * Filled only by createGated; a group built by createParallel leaves it empty, so the two
     * lists never both hold players.
     */
    private List<PlaybackController> gatedPlayers = new ArrayList<>();
    private List<PlaybackController> parallelPlayers = new ArrayList<>();
    // players the group already listens to: a start after pause() adds no second listener
    private Set<PlaybackController> listened = new HashSet<>();

    /**
     * Ends after one detach event per child, and its completion reports the group detached.
     */
    private Disposable takeDisposable;
    private Disposable zipDisposable;

    /**
     * Carries every child's detach into the take counter; a new one is made on each start.
     */
    private PublishSubject<PlaybackController> eventSubject;
    /**
     * Gating signal for the zip: each true value lets one more gated player start.
     */
    private BehaviorSubject<Boolean> stateSubject;

    /**
     * Null arguments are skipped; if all are null, start() reports detached right away.
     */
    public static PlayerGroup createGated(PlaybackController... players) {
        PlayerGroup group = new PlayerGroup();
        for (PlaybackController player : players) {
            if (player != null) {
                group.gatedPlayers.add(player);
            }
        }
        return group;
    }

    public static PlayerGroup createParallel(PlaybackController... players) {
        PlayerGroup group = new PlayerGroup();
        for (PlaybackController player : players) {
            if (player != null) {
                group.parallelPlayers.add(player);
            }
        }
        return group;
    }

    private PlayerGroup() {

    }

    /**
     * Gated players take precedence, then parallel ones; an empty group detaches without starting
     * anything.
     */
    @Override
    public void start() {
        if (!gatedPlayers.isEmpty()) {
            startGated();
        } else if (!parallelPlayers.isEmpty()) {
            startParallel();
        } else {
            notifyDetached();
        }
    }

    // plays the players one after another: each detach pushes stateSubject, which lets the zip release the next player
    private void startGated() {
        if (!gatedPlayers.isEmpty()) {
            eventSubject = PublishSubject.create();
            stateSubject = BehaviorSubject.createDefault(true);
            // With three players, take(3) completes on the third detach, and only then is the
            // group reported detached.
            takeDisposable = eventSubject
                    .take(gatedPlayers.size())
                    .subscribe(new Consumer<PlaybackController>() {
                                   @Override
                                   public void accept(PlaybackController player) throws Exception {
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {

                                   }
                               }, new Action() {
                                   @Override
                                   public void run() throws Exception {
                                       notifyDetached();
                                   }
                               }
                    );
            // zip pairs the n-th true with the n-th player. The default true releases player 0 at
            // once, player 0's detach pushes a second true that releases player 1, and so on.
            // After the last player, an extra true finds no partner.
            zipDisposable = Observable.zip(stateSubject, Observable.fromIterable(gatedPlayers), new BiFunction<Boolean, PlaybackController, PlaybackController>() {
                        @Override
                        public PlaybackController apply(Boolean aBoolean, PlaybackController playbackController) throws Exception {
                            return playbackController;
                        }
                    })
                    .subscribe(new Consumer<PlaybackController>() {
                                   @Override
                                   public void accept(PlaybackController player) throws Exception {
                                       playAndNotify(player);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       com.logging.core.Logger.error(throwable);
                                   }
                               }
                    );
        }
    }

    // starts all players at once; the group detaches once every player has detached
    private void startParallel() {
        // A new subject per start; the listeners reach it through the field, so listeners added on
        // an earlier start feed the current subject.
        if (!parallelPlayers.isEmpty()) {
            eventSubject = PublishSubject.create();
            for (PlaybackController player : parallelPlayers) {
                // A player already in listened keeps its existing listener, so a restart does not
                // count its detaches twice.
                if (!listened.add(player)) {
                    continue;
                }
                player.addListener(new Listener() {
                    @Override
                    public void onAttached(PlaybackController player) {

                    }

                    @Override
                    public void onDetached(PlaybackController player) {
                        eventSubject.onNext(player);
                    }

                    @Override
                    public void onFinished(PlaybackController player) {

                    }
                });
            }
            // The counter subscribes before any player starts, because a PublishSubject drops
            // events that arrive with no subscriber.
            takeDisposable = eventSubject
                    .take(parallelPlayers.size())
                    .subscribe(new Consumer<PlaybackController>() {
                                   @Override
                                   public void accept(PlaybackController playbackController) throws Exception {

                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {

                                   }
                               },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    notifyDetached();
                                }
                            });
            for (PlaybackController player : parallelPlayers) {
                player.start();
            }
        }
    }

    /**
     * Adds the detach listener on a player's first run only; later runs just start it again, and
     * the existing listener still pushes its events.
     */
    private void playAndNotify(final PlaybackController player) {
        if (!listened.add(player)) {
            player.start();
            return;
        }
        player.addListener(new Listener() {
            @Override
            public void onAttached(PlaybackController player) {

            }

            @Override
            public void onDetached(PlaybackController player) {
                // Pushing true before reporting the event starts the next gated player. The take
                // counter then sees this detach.
                stateSubject.onNext(true);
                eventSubject.onNext(player);
            }

            @Override
            public void onFinished(PlaybackController player) {

            }
        });
        player.start();
    }

    @Override
    public void pause() {
        // Children are paused; the subscriptions stay, so after resume() the players after the
        // paused one still start in turn and the group still reports detached.
        for (PlaybackController player : gatedPlayers) {
            player.pause();
        }
        for (PlaybackController player : parallelPlayers) {
            player.pause();
        }
    }

    @Override
    public void resume() {
        // A paused child goes on where it stopped; children not yet started or already done are
        // left to the gating.
        for (PlaybackController player : gatedPlayers) {
            player.resume();
        }
        for (PlaybackController player : parallelPlayers) {
            player.resume();
        }
    }

    /**
     * Releases every child. The group's own subscriptions are left as they are.
     */
    @Override
    public void release() {
        for (PlaybackController player : gatedPlayers) {
            player.release();
        }
        for (PlaybackController player : parallelPlayers) {
            player.release();
        }
    }

    /**
     * Passes stop to each child. Children that have not started yet can still be started later by
     * the gating.
     */
    @Override
    public void stop() {
        for (PlaybackController player : gatedPlayers
                ) {
            player.stop();
        }
        for (PlaybackController player : parallelPlayers) {
            player.stop();
        }
    }

    /**
     * The volume is passed to every child, including gated players that have not started yet.
     */
    @Override
    public void setVolume(float volume) {
        for (PlaybackController player : gatedPlayers) {
            player.setVolume(volume);
        }
        for (PlaybackController player : parallelPlayers) {
            player.setVolume(volume);
        }
    }
}
