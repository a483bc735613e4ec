/*
 * A dialog that cannot be cancelled, showing download progress as a bar and a formatted text and
 * reporting taps on its button to the one registered OnUpLoadListener.
 */
package com.velbetix.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DownloadDialog extends Dialog {
	private ProgressBar pb;
	private Context mContext;
	private OnUpLoadListener listener;
	private TextView sbNum;

	public DownloadDialog(Context context) {
		super(context, R.style.LoadingDialogStyle);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_upload);
		// Neither the back key nor a touch outside closes it, so the dialog stays up until code
		// dismisses it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		pb = findViewById(R.id.pb);
		sbNum = findViewById(R.id.tv_sb_num);

		TextView btn = findViewById(R.id.tv_upload_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap before any listener is registered does nothing.
				if (listener != null){
					listener.onUpLoad();
				}
			}
		});
	}

	public void setOnUpLoadListener(OnUpLoadListener listener){
		this.listener = listener;
	}

	/**
	 * Call only after the dialog has been created, because pb and sbNum are looked up in onCreate;
	 * a num of 40 fills the format argument of the progress string and sets the bar to 40.
	 */
	public void setSeekBar(int num){
		String text = mContext.getString(R.string.android_auto_update_download_progress, num);
		sbNum.setText(text);
		pb.setProgress(num);
	}

	public interface OnUpLoadListener{
		void onUpLoad();
	}
}
