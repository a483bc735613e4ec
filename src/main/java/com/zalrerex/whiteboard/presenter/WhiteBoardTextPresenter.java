/*
 * Edits text on the whiteboard. It gathers the board's views and feeds touches through a gesture
 * detector whose listener reads and writes this object's package-visible fields. Text moves
 * between the drawable list and an inline editor, and typing goes through an input dialog or the
 * keyboard. The listeners call bindText, showInput and hideEditor as steps; after release drops
 * the view references and pending messages, handleTouch returns false. A static helper,
 * expandUrls, builds alternative image links by swapping jpg/png and jpeg extensions and by
 * repeating the link on each host of an allowed group.
 */
package com.zalrerex.whiteboard.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.whiteboard.drawable.CText;
import com.zalrerex.whiteboard.util.StringUtil;
import com.zalrerex.whiteboard.util.TouchGestureDetector;
import com.zalrerex.whiteboard.view.DrawFabricView;
import com.zalrerex.whiteboard.view.FabricView;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.util.ArrayList;
import java.util.List;

public class WhiteBoardTextPresenter {
  FabricView watchView;
  DrawFabricView drawView;
  EditText editText, dialogInput;
  Dialog dialog;
  InputMethodManager inputMethodManager;
  Context context;
  WhiteBoardView boardView;

  float downX;
  float downY;
  /**
   * Screen position where the next commit places text; the gesture code maps it from page
   * coordinates using the scale and clip offset.
   */
  int textX;
  int textY;

  /**
   * Id passed to the draw view on commit; bindText sets it from the lifted text, and each commit
   * resets it to empty.
   */
  String textId;
  /**
   * True from a long press on text until release, while drags move the editor.
   */
  boolean moving = false;

  /**
   * True while an opened editor waits for the next tap to commit; the gesture listener toggles it
   * on each release that is not a drag.
   */
  boolean tapFlag = false;
  private WhiteBoardPresenter host;

  /**
   * Delays the keyboard request made in showInput; release removes its pending messages.
   */
  private Handler handler = new Handler(new MessageCallback(this));

  private TouchGestureDetector gestureDetector;

  public WhiteBoardTextPresenter(WhiteBoardPresenter host) {
    this.host = host;
    boardView = host.getWhiteBoardView();
    watchView = boardView.getWatchFabricView();
    drawView = boardView.getDrawFabricView();
    editText = boardView.getEditText();
    context = boardView.getContext();
    inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    if (gestureDetector == null) {
      gestureDetector = new TouchGestureDetector(context, new TextGestureListener(this));
    }
  }

  /**
   * 将文字绑定到编辑框
   */
  void bindText(CText txt) {
    if (txt == null || editText == null) return;

    textId = txt.getId();
    // The stored size is scaled and then converted to sp, so at scale 2 a 20 px text shows at 40
    // px in the editor.
    editText.setTextSize(DensityUtils.px2sp(context ,txt.getTextSize() * getScale()));
    editText.setTextColor(txt.getPaint().getColor());
    editText.setText(txt.getText());
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // Position is the page coordinate times the scale, without the clip offset that the gesture
    // code adds to textX/textY.
    editText.setX((int) (txt.getXcoords() * getScale()));
    editText.setY((int) (txt.getYcoords() * getScale()));

    // A view can have only one parent and addView throws otherwise, so the editor is first
    // detached from any current parent.
    if(editText.getParent() != null){
            ((FrameLayout) editText.getParent()).removeView(editText);
        }
    boardView.getFrameLayout().addView(editText, params);
  }

  /**
   * 扩展图片链接<br/>
   * * jpeg  -> jpg<br/>
   * * jpg/png -> jpeg<br/>
   *
   * @param rawUrl        原始图片链接
   * @param allowHostList 允许扩展的host列表
   * @param expand        是否需要扩展链接
   * @return 扩展后的图片链接
   */
  public static List<String> expandUrls(String rawUrl, List<List<String>> allowHostList, boolean expand) {
    List<String> urlList = new ArrayList<>();
    // A null or empty link gives null rather than an empty list.
    if (TextUtils.isEmpty(rawUrl)) return null;

    String protocol;
    // The scheme is read from the start of the url, not from a link in its query.
    if (rawUrl.startsWith("http://")) protocol = "http://";
    else if (rawUrl.startsWith("https://")) protocol = "https://";
    else protocol = "";

    // A link that is neither http nor https comes back alone and unchanged.
    if (protocol != "http://" && protocol != "https://") {
      urlList.add(rawUrl);
      return urlList;
    }

    //*** 提取url后面参数。如：http://www.example.com/path/file.png?a=1&b=2 提取?a=1&b=2
    String param = "";
    // The query is split off so that host, path and extension are read from the bare link; each
    // variant gets it back after a question mark.
    if (rawUrl.indexOf("?") != -1) {
      int paramIndex = rawUrl.indexOf("?");
      param = rawUrl.substring(paramIndex + 1);
      rawUrl = rawUrl.substring(0, paramIndex);
    }

    String host = StringUtil.getHost(rawUrl);
    String extension = StringUtil.getExtension(rawUrl);
    // With no host or no allowed groups, only extension variants of the same link are produced.
    if (TextUtils.isEmpty(host)
        || allowHostList == null
        || allowHostList.size() <= 0) {
      addUrlVariants(urlList, protocol, rawUrl, param, expand);
      return urlList;
    }

    // The name ends where its extension begins, or at the end when the last path part has none.
    int dotIndex = rawUrl.length() - extension.length();
    int slashIndex = rawUrl.lastIndexOf("/");
    String path = rawUrl.substring(rawUrl.indexOf(host) + host.length(), slashIndex);
    String imageName = rawUrl.substring(slashIndex + 1, dotIndex);

    boolean hasHost = false;
    // The first group that contains the host wins, and every host in that group, the link's own
    // host included, gets variants in group order.
    for (int i = 0; i < allowHostList.size(); i++) {
      List<String> list = allowHostList.get(i);
      if (list != null && list.contains(host)) {
        addHostVariants(urlList, protocol, allowHostList.get(i), path, imageName, extension, param, expand);
        hasHost = true;
        break;
      }
    }

    // A host outside every group keeps its own link, with extension variants.
    if (!hasHost) {
      addUrlVariants(urlList, protocol, rawUrl, param, expand);
    }
    return urlList;
  }

  /**
   * Adds the link with its query restored. When expand is set, a .jpg or .png link is preceded by
   * a .jpeg form and a .jpeg link is followed by a .jpg form; name.PNG, for example, gives
   * name.jpeg and then name.PNG.
   */
  private static void addUrlVariants(List<String> urlList, String protocol, String url, String param, boolean expand) {
    if (url == null) return;

    // The extension is compared lower-cased; only the url's own extension at its end is replaced.
    String extension = StringUtil.getExtension(url).toLowerCase();
    boolean hasParam = !TextUtils.isEmpty(param);
    if (expand && (extension.equals(".jpg") || extension.equals(".png"))) {
      String jpegUrl = url.substring(0, url.length() - extension.length()) + ".jpeg";
      urlList.add(jpegUrl + (hasParam ? ("?" + param) : ""));
    } else if (expand && extension.equals(".jpeg")) {
      String jpgUrl = url.substring(0, url.length() - extension.length()) + ".jpg";
      urlList.add(url + (hasParam ? ("?" + param) : ""));
      url = jpgUrl;
    }
    urlList.add(url + (hasParam ? ("?" + param) : ""));
  }

  /**
   * Works like addUrlVariants but per host, rebuilding each link from its parts. The extension is
   * compared as given, so only lower-case .jpg, .png and .jpeg get a second form.
   */
  private static void addHostVariants(List<String> urlList, String protocol, List<String> hosts, String path, String imageName, String extension, String param, boolean expand) {
    for (int i = 0; i < hosts.size(); i++) {
      boolean hasParam = !param.isEmpty();
      if (expand && (extension.equals(".jpg") || extension.equals(".png"))) {
        urlList.add(protocol + hosts.get(i) + path + "/" + imageName + ".jpeg" + (hasParam ? ("?" + param) : ""));
        urlList.add(protocol + hosts.get(i) + path + "/" + imageName + extension + (hasParam ? ("?" + param) : ""));
      } else if (expand && extension.equals(".jpeg")) {
        urlList.add(protocol + hosts.get(i) + path + "/" + imageName + extension + (hasParam ? ("?" + param) : ""));
        urlList.add(protocol + hosts.get(i) + path + "/" + imageName + ".jpg" + (hasParam ? ("?" + param) : ""));
      } else {
        urlList.add(protocol + hosts.get(i) + path + "/" + imageName + extension + (hasParam ? ("?" + param) : ""));
      }
    }
  }

  /**
   * Scale from the host presenter, or -1 once release has cleared the host.
   */
  final float getScale() {
    if(host == null){
      return -1;
    }

    return host.getScaleRatio();
  }

  /**
   * 弹出输入框
   */
  void showInput(String txt) {
    // Only an Activity can own the dialog; for any other context, the inline editor is focused and
    // the keyboard is forced open.
    if (context instanceof Activity) {

      final Activity activity = (Activity) context;

      // The dialog theme follows the activity's fullscreen flag.
      boolean isFullscreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;

      if (isFullscreen) {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      } else {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      }
      // Adjust-resize keeps the bottom-docked input above the keyboard.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

      final FrameLayout layout = new FrameLayout(context);
      FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);

      llp.gravity = Gravity.BOTTOM;

      // Each call creates a new input that replaces the earlier one. Its text starts as txt with
      // the cursor at the end, and EditTextWatcher copies typing into editText.
      dialogInput = new EditText(context);
      dialogInput.setBackgroundColor(Color.parseColor("#F7F8FA"));
      dialogInput.setMaxLines(1);
      dialogInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      dialogInput.setText(txt);
      dialogInput.setSelection(txt.length());
      layout.addView(dialogInput, llp);

      // Tapping the layout around the input commits through DialogClickListener.
      layout.setOnClickListener(new DialogClickListener(this, layout, dialog));
      dialogInput.addTextChangedListener(new EditTextWatcher(this));
      dialog.setContentView(layout);
      dialog.show();
      // MessageCallback requests the keyboard 100 ms after show has been called.
      handler.sendEmptyMessageDelayed(1, 100);
    } else {
      editText.setFocusable(true);
      editText.requestFocus();
      inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
  }

  public final void hideEditor() {
    if (boardView == null || editText == null) return;

    boardView.getFrameLayout().removeView(editText);
    // Once a dialog input exists, closing clears tapFlag and hides the keyboard using the dialog
    // field's window token.
    if (inputMethodManager != null && dialogInput != null) {
      tapFlag = false;
      inputMethodManager.hideSoftInputFromWindow(dialogInput.getWindowToken(), 0);
    } else if (inputMethodManager != null) {
      // The inline editor keeps tapFlag, so the next tap commits its text; its keyboard closes.
      inputMethodManager.hideSoftInputFromWindow(boardView.getWindowToken(), 0);
    }
  }

  public final boolean handleTouch(MotionEvent event) {
    if(gestureDetector == null){
      return false;
    }
    return gestureDetector.onTouchEvent(event);
  }

  public final void release() {
    inputMethodManager = null;
    textId = "";
    gestureDetector = null;
    host = null;
    boardView = null;
    watchView = null;
    drawView = null;
    editText = null;
    // Dismissing the dialog and clearing queued messages keeps the delayed keyboard request from
    // running after release.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }
}
