/*
 * Loads the user's profile into editable fields, lets the user replace the avatar from the camera
 * or the gallery, and submits the edited fields together with the new avatar as Base64. createFile
 * first makes an empty jpg under IMAGE_PATH and records fileName and imageUri. The pick or capture
 * intent returns to onActivityResult, which routes it by request code to a square crop step. The
 * crop result is decoded, scaled to 300x300, saved over fileName and turned into base64Img.
 * fileName, imageUri and outputUri are shared across these callbacks, so createFile must run
 * before any crop or save step.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.PersonInfoBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityPersonInfoBinding;
import com.dravirix.dravirix_educate.ui.dialog.CameraDialog;
import com.dravirix.dravirix_educate.utils.Base64Img;
import com.dravirix.dravirix_educate.utils.FileUtils;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.ImageUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.PersonInfoViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PersonInfoActivity extends BaseActivity<PersonInfoViewModel, ActivityPersonInfoBinding> implements View.OnClickListener {


    /**
     * Authority passed to FileProvider.getUriForFile; it has to match the provider declared for
     * the app.
     */
    public static final String FILE_PROVIDER = "com.dravirix.dravirix_educate.fileprovider";


    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and crop results apart.
     */
    public static final int CHOOSE_PHOTO = 1001;
    public static final int TAKE_PHOTO = 1002;
    public static final int CROP_PHOTO = 1003;
    /**
     * Folder for every avatar file this screen writes, built from the external storage root.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().toString() + "/yibo/image/";

    /**
     * Set by each createFile call and reused by the crop and save steps, so a later pick or
     * capture replaces it.
     */
    public String fileName;
    /**
     * File URI the crop writes to on API 24 and up; finishCropPhoto reads from it there.
     */
    public Uri outputUri;
    public Uri imageUri;

    private static final String IMAGE_TYPE = "image/*";
    /**
     * Stays empty until a cropped avatar is saved, and is sent as-is with every edit.
     */
    private String base64Img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("个人资料");
        bindingView.setViewModel(viewModel);

        initView();
    }


    private void initView() {
        bindingView.rlAvatar.setOnClickListener(this);
        bindingView.tvEditBtn.setOnClickListener(this);
        UserUtil.getUserInfo(user -> {
            viewModel.getPersonInfo(user.getSign()).observe(this, result -> reqPersonInfoSuccess(result));
        });

    }


    /**
     * 个人资料
     */
    private void reqPersonInfoSuccess(String result) {
        if (TextUtils.isEmpty(result))
            return;

        PersonInfoBean bean = JSON.parseObject(result, PersonInfoBean.class);
        // header_img is appended to HttpUtils.BaseUrl to form the avatar's full address.
        GlideUtil.displayImgCircle(bindingView.ivAvatar, HttpUtils.BaseUrl+bean.getHeader_img());
        bindingView.etNickName.setText(bean.getNick_name());
        bindingView.etSignature.setText(bean.getSignature());
        bindingView.etName.setText(bean.getName());
        bindingView.etIdCard.setText(bean.getId_card());
        bindingView.tvPhone.setText(bean.getMobile());
        bindingView.etIdCard.setText(bean.getId_card());

        showContentView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_avatar:
                showChangeHeadDialog();
                break;
            case R.id.tv_edit_btn:
                //编辑个人资料
                reqEditPersonInfo();
                break;
        }
    }


    public void showChangeHeadDialog() {
        CameraDialog cameraDialog = new CameraDialog(PersonInfoActivity.this, new CameraDialog.TakePhotoListener() {
            @Override
            public void didTakePhoto() {
                takePhoto();
            }

            @Override
            public void didSelectPhoto() {
                getPhoto();
            }

        });
        cameraDialog.show();
    }


    public void getPhoto() {
        File outputImage = createFile();
        // The picked image itself comes back through data.getData() in finishChoose, not through
        // this URI.
        imageUri = Uri.fromFile(outputImage);

        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);

        }

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE); // "image/*"图片类型

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, CHOOSE_PHOTO);
    }


    public void takePhoto() {
        File outputImage = createFile();

        imageUri = Uri.fromFile(outputImage);

        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            imageUri = FileProvider.getUriForFile(PersonInfoActivity.this, FILE_PROVIDER, outputImage);
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


        startActivityForResult(intent, TAKE_PHOTO);

    }

    private File createFile() {
        File outputImage;

        // Each call builds a fresh name from FileUtils.getFileName with a .jpg suffix.
        fileName = FileUtils.getFileName() + ".jpg";

        outputImage = new File(IMAGE_PATH, fileName);
        try {
            // The image folder is made on first use, so the new file can be created in it.
            outputImage.getParentFile().mkdirs();
            // Any file already at that name is deleted and recreated empty; an IOException is only
            // logged, and the File is returned either way.
            if (outputImage.exists()) {
                //存在即删除
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            Log.e("", "" + e);
        }
        return outputImage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes other than the three above are ignored.
        switch (requestCode) {
            case CHOOSE_PHOTO://相册
                finishChoose(resultCode, data);
                break;
            case TAKE_PHOTO://相机
                finishTakePhoto(resultCode);
                break;
            case CROP_PHOTO:
                finishCropPhoto(resultCode);
                break;
            default:
                break;
        }
    }


    private void finishTakePhoto(int resultCode) {
        // On RESULT_OK the captured photo at imageUri is sent to a 1:1 crop of 400x400; on API 24
        // and up the crop writes to a file URI for fileName, and below that it writes back to
        // imageUri.
        if (resultCode == RESULT_OK) {
            //适配7.0文件分享
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                outputUri = Uri.fromFile(new File(IMAGE_PATH, fileName));

                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.setDataAndType(imageUri, IMAGE_TYPE);
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);

            startActivityForResult(intent, CROP_PHOTO);
        }
    }

    private void finishCropPhoto(int resultCode) {
        if (resultCode == RESULT_OK) {
            try {

                // Reads whichever URI the crop wrote to, resizes the bitmap to 300x300 and saves
                // it over IMAGE_PATH/fileName; a read or save IOException shows a failure toast
                // and skips updateImage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try (InputStream in = getContentResolver().openInputStream(outputUri)) {
                        ImageUtils.saveBitmap(ImageUtils.resizeImage(BitmapFactory.decodeStream(in), 300, 300), IMAGE_PATH, fileName);
                    }
                } else {
                    try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                        ImageUtils.saveBitmap(ImageUtils.resizeImage(BitmapFactory.decodeStream(in), 300, 300), IMAGE_PATH, fileName);
                    }
                }
                updateImage(new File(IMAGE_PATH, fileName));

            } catch (IOException e) {
                Log.e("", "" + e);
                ToastUtil.showToast("头像保存失败");

            }
        }
    }

    /**
     * Same crop setup as finishTakePhoto, except the crop input is the URI the gallery returned in
     * data.
     */
    private void finishChoose(int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            //适配7.0文件分享
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                outputUri = Uri.fromFile(new File(IMAGE_PATH, fileName));

                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.setDataAndType(data.getData(), IMAGE_TYPE);
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
            startActivityForResult(intent, CROP_PHOTO);
        }
    }


    public void updateImage(File file) {
        // Encodes the saved file for the next edit request and shows it as a round avatar.
        base64Img = Base64Img.fileToBase64(file);
        GlideUtil.setCircleImageFile(this, file, bindingView.ivAvatar);
    }


    /**
     * 编辑个人资料
     */
    private void reqEditPersonInfo() {
        // Fields are trimmed before sending, and base64Img goes along even when no new avatar was
        // chosen.
        dialog.show();
        String nickName = bindingView.etNickName.getText().toString().trim();
        String signature = bindingView.etSignature.getText().toString().trim();
        String name = bindingView.etName.getText().toString().trim();
        String idCard = bindingView.etIdCard.getText().toString().trim();
        UserUtil.getUserInfo(user -> {
            viewModel.editPersonInfo(nickName, signature, name, idCard, base64Img, user.getSign()).observe(this, success -> reqEditPersonInfoSuccess(success));
        });
    }

    /**
     * 编辑个人资料
     */
    private void reqEditPersonInfoSuccess(Boolean success) {
        if (dialog.isShowing())
            dialog.dismiss();
        // The dialog closes either way, but the screen finishes only on success.
        if (success) {
            ToastUtil.showToast("修改成功");
            finish();
        }
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }
}
