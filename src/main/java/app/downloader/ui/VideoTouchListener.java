/*
 * Turns touches on the video player into gestures. A quick double tap calls seekFiveSeconds with
 * the side of the screen that was touched. A horizontal drag drives onSwipe, and a vertical drag
 * steps brightness on the left or volume on the right. All gesture state lives in fields of the
 * fragment: it is reset on finger down, a mode locks on the first move past 100 pixels, and the
 * mode is cleared on finger up. Touches on a jpg file are consumed with no effect.
 */
package app.downloader.ui;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;
import tasks.DelayedAction;

/**
 * Holds only the fragment; every piece of gesture state is read and written there.
 */
public final class VideoTouchListener implements View.OnTouchListener {
   public final VideoPlayerFragment fragment;

   public VideoTouchListener(VideoPlayerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      VideoPlayerFragment fragment = this.fragment;
      File file = VideoPlayerFragment.currentFile;
      // images take no gestures
      boolean isImage = Intrinsics.areEqual(file != null ? FilesKt.getExtension(file) : null, "jpg");
      // Stays true on every path except a lift after a long press, which reports the event as not
      // handled.
      boolean handled = true;
      if (!isImage) {
         int action = event.getActionMasked();
         Log.i("touchEvent", "onTouchEvent: " + action);
         // 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE. Other actions,
         // such as cancel, change nothing and return true.
         if (action == 0) {
            // finger down: start a new gesture
            try {
               fragment.seekOffset = 0.0F;
               fragment.swipeStartY = 0.0F;
               // The time of the finger going down; the lift compares against it to tell a tap
               // from a long press.
               fragment.lastTapTime = System.currentTimeMillis();
               fragment.touchStartX = event.getX();
               fragment.touchStartY = event.getY();
               // Mode 0 means no direction is locked yet, so the moves that follow measure from
               // touchStartX and touchStartY.
               fragment.gestureMode = 0;
            } catch (Exception ignored) {
            }
         } else if (action == 1) {
            // finger up: end the swipe and count taps
            try {
               // Unlocking the mode here lets the next touch choose a new direction.
               fragment.gestureMode = 0;
               (new Handler()).postDelayed(new DelayedAction(fragment, 2), 1000L);
               // A press held longer than the tap timeout is not a tap. The tap count and its time
               // reset, and the event is returned as not handled.
               if (System.currentTimeMillis() - fragment.lastTapTime > ViewConfiguration.getTapTimeout()) {
                  fragment.pendingTick = 0;
                  fragment.lastTouchTime = 0L;
                  handled = false;
               } else {
                  // A tap counts toward the previous one only if it lifts within the double-tap
                  // timeout of the last counted lift; otherwise the count restarts at 1.
                  if (fragment.pendingTick > 0 && System.currentTimeMillis() - fragment.lastTouchTime < ViewConfiguration.getDoubleTapTimeout()) {
                     fragment.pendingTick++;
                  } else {
                     fragment.pendingTick = 1;
                  }

                  fragment.lastTouchTime = System.currentTimeMillis();
                  // double tap: the side of the screen picks the seek direction
                  if (fragment.pendingTick == 2) {
                     // Only a count of exactly 2 seeks; a third quick tap makes it 3 and does
                     // nothing. With a screenWidth of 1080 the half is 540, so a tap at x = 700
                     // passes true and one at x = 300 passes false.
                     double half = fragment.screenWidth / 2;
                     fragment.seekFiveSeconds(event.getX() > half);
                  }
               }
            } catch (Exception ignored) {
            }
         } else if (action == 2) {
            // finger moved: 1 = horizontal swipe, 2 = vertical swipe
            try {
               float x = event.getX();
               float y = event.getY();
               // The value from getPathLength is stored in swipeStartY and passed to onSwipe as
               // its last argument.
               fragment.swipeStartY = fragment.getPathLength(x, y, event);
               float dx;
               float dy;
               // Before a mode locks, distance is measured from the finger-down point; after that,
               // from the point where the mode locked.
               if (fragment.gestureMode == 0) {
                  dx = event.getX() - fragment.touchStartX;
                  dy = event.getY() - fragment.touchStartY;
               } else {
                  dx = event.getX() - fragment.touchX;
                  dy = event.getY() - fragment.touchY;
               }

               Log.i("actionup", "dispatchTouchEvent: fff " + dx);
               // Horizontal is tested first, so a move past 100 pixels on both axes, such as dx =
               // 120 and dy = 150, locks mode 1.
               if (fragment.gestureMode == 0 && Math.abs(dx) > 100.0F) {
                  fragment.gestureMode = 1;
                  fragment.touchX = event.getX();
                  fragment.touchY = event.getY();
                  if (dx > 0.0F) {
                     Log.i("newtouch", "onTouchEvent:  onBeforeMove(Direction.RIGHT)");
                  } else {
                     Log.i("newtouch", "onTouchEvent:  onBeforeMove(Direction.LEFT)");
                  }

                  try {
                     // The horizontal step runs only when supportsBrightness is set.
                     if (fragment.supportsBrightness) {
                        Log.i("touchEvent", "onTouchEvent: Seek " + action);
                        // The first historical sample of the first pointer is the swipe's starting
                        // point. If reading it fails, the catch below drops this step.
                        fragment.onSwipe(event.getHistoricalX(0, 0), event.getHistoricalY(0, 0), x, y, fragment.swipeStartY);
                     }
                  } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                  }
               } else if (fragment.gestureMode == 0 && Math.abs(dy) > 100.0F) {
                  fragment.gestureMode = 2;
                  fragment.touchX = event.getX();
                  fragment.touchY = event.getY();
                  if (dy > 0.0F) {
                     Log.i("newtouch", "onTouchEvent:  onBeforeMove(Direction.DOWN)");
                  } else {
                     Log.i("newtouch", "onTouchEvent:  onBeforeMove(Direction.UP)");
                  }

                  try {
                     // touchX was just set to the current x, so the side is chosen where the drag
                     // locked. An x of exactly 500 matches neither branch, and the brightness step
                     // here is gated by supportsSeek.
                     if (fragment.touchX < 500.0F && fragment.supportsSeek) {
                        Log.i("touchEvent", "onTouchEvent: Brightness " + action);
                        // The first vertical step follows the finger: down lowers, up raises.
                        fragment.changeBrightness(dy < 0.0F);
                     } else if (fragment.touchX > 500.0F && fragment.supportsVolume) {
                        Log.i("touchEvent", "onTouchEvent: Volume " + action);
                        fragment.changeVolume(dy < 0.0F);
                     }
                  } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                  }
               } else {
               // The event that locks a mode took its step above; later moves step here.

               int mode = fragment.gestureMode;
               // A mode-0 move that stays within 100 pixels on both axes also lands here and
               // matches neither branch, so it is ignored.
               if (mode == 1) {
                  if (dx > 0.0F) {
                     Log.i("newtouch", "onTouchEvent:   onMove(Direction.RIGHT");
                  } else {
                     Log.i("newtouch", "onTouchEvent:   onMove(Direction.LEFT");
                  }

                  try {
                     if (fragment.supportsBrightness) {
                        Log.i("touchEvent", "onTouchEvent: Seek " + action);
                        fragment.onSwipe(event.getHistoricalX(0, 0), event.getHistoricalY(0, 0), x, y, fragment.swipeStartY);
                     }
                  } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                  }
               } else if (mode == 2) {
                  if (dy > 0.0F) {
                     Log.i("newtouch", "onTouchEvent:   onMove(Direction.Down");
                  } else {
                     Log.i("newtouch", "onTouchEvent:   onMove(Direction.UP");
                  }

                  try {
                     // started right of x = 500: volume
                     if (fragment.touchX > 500.0F) {
                        // Each move event steps once, so the rate of change follows how often move
                        // events arrive, not how far the finger travels. A dy of exactly zero
                        // counts as up.
                        if (dy > 0.0F) {
                           Log.i("newtouch", "onTouchEvent:   onMove(Direction.Down");
                           if (fragment.supportsVolume) {
                              Log.i("touchEvent", "onTouchEvent: changeVolume " + action);
                              fragment.changeVolume(false);
                           }
                        } else {
                           Log.i("newtouch", "onTouchEvent:   onMove(Direction.UP");
                           if (fragment.supportsVolume) {
                              Log.i("touchEvent", "onTouchEvent: changeVolume " + action);
                              fragment.changeVolume(true);
                           }
                        }
                     }

                     // started left of x = 500: brightness
                     if (fragment.touchX < 500.0F) {
                        if (dy > 0.0F) {
                           Log.i("newtouch", "onTouchEvent:   onMove(Direction.Down");
                           // Brightness steps are gated by supportsSeek, the same flag used for
                           // the step taken when the mode locked.
                           if (fragment.supportsSeek) {
                              Log.i("touchEvent", "onTouchEvent: Brightness " + action);
                              fragment.changeBrightness(false);
                           }
                        } else {
                           Log.i("newtouch", "onTouchEvent:   onMove(Direction.UP");
                           if (fragment.supportsSeek) {
                              Log.i("touchEvent", "onTouchEvent: Brightness " + action);
                              fragment.changeBrightness(true);
                           }
                        }
                     }
                  } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                  }
               }
               }
            } catch (Exception ignored) {
            }
         }
      }

      // For a jpg this is still true, so the touch is consumed without any action.
      return handled;
   }
}
