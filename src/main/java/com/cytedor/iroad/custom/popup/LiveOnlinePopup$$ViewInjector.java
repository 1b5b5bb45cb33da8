/*
 * Used by ButterKnife.inject to assign LiveOnlinePopup's five image views: close, full screen, up,
 * down and the player. Each lookup is required, so a missing id fails the injection. Those fields
 * must be set before the popup's setClick attaches listeners to four of them.
 */
package com.cytedor.iroad.custom.popup;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class LiveOnlinePopup$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.custom.popup.LiveOnlinePopup target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_popup_close, "field 'close'");
    target.close = (ImageView) view;
    view = finder.findRequiredView(source, R.id.live_popup_full, "field 'full'");
    target.full = (ImageView) view;
    view = finder.findRequiredView(source, R.id.live_popup_up, "field 'up'");
    target.up = (ImageView) view;
    view = finder.findRequiredView(source, R.id.live_popup_Down, "field 'down'");
    target.down = (ImageView) view;
    view = finder.findRequiredView(source, R.id.live_popup_iv, "field 'player'");
    target.player = (ImageView) view;
  }

  /**
   * Nulls every bound view so the popup no longer holds references to the layout.
   */
  public static void reset(com.cytedor.iroad.custom.popup.LiveOnlinePopup target) {
    target.close = null;
    target.full = null;
    target.up = null;
    target.down = null;
    target.player = null;
  }
}
