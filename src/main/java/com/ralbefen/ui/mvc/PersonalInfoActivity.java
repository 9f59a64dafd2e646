/*
 * Shows and edits the student's profile: avatar, name, sex and birthday. initView fills the labels
 * from preference strings and builds a date picker; row clicks in onViewClicked open the avatar
 * popup, the sex popup or that picker. An avatar change goes from camera or gallery to a system
 * crop into a fixed file, then uploadHeadImg and upPhone, with onActivityResult chaining the
 * request codes. Sex, birthday and avatar edits go through ProtocolBill, and only in onNext do
 * they update the label and stored preference. The fields imageOrigin and imageCrop carry URIs
 * from launching one activity to handling its result.
 */
package com.ralbefen.ui.mvc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.GlideUtils;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclog.hook.Hook;
import com.drarovik.pointread.R;
import com.ralbefen.application.App;
import com.ralbefen.base.BaseMvcActivity;
import com.ralbefen.net.NetException;
import com.ralbefen.net.NetObserver;
import com.ralbefen.net.ProtocolBill;
import com.ralbefen.net.bean.HeadimgBean;
import com.ralbefen.rn.ReactToNativeModule;
import com.ralbefen.utils.BaseUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends BaseMvcActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener {
    /**
     * Two crop request codes let onActivityResult tell a crop that started from the camera
     * (REQUEST_TAKE_PHOTO_CROP) from one that started from the gallery (REQUEST_CROP_PHOTO). Only
     * after the camera crop is the temp file deleted.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x0001;
    private static final int REQUEST_TAKE_PHOTO_CROP = 0x0004;
    private static final int REQUEST_PICK_PHOTO = 0x002;
    private static final int REQUEST_CROP_PHOTO = 0x0003;
    /**
     * Crop output file under App.DIR_IMG; the crop writes it, and both the decoded bitmap and the
     * upload read it back from this same path.
     */
    private static final String PHOTO_FILE_NAME = "head_icon.jpg";
    @BindView(R.id.imgv_base_title_back_id)
    ImageView imageBack;
    @BindView(R.id.txtv_base_title_top_title_id)
    TextView textTopTitle;
    @BindView(com.ralbefen.R.id.circleimgv_info_user_icon)
    CircleImageView imageUserIcon;
    @BindView(com.ralbefen.R.id.rlayout_user_icon)
    RelativeLayout rLayoutUserIcon;
    @BindView(com.ralbefen.R.id.txtv_user_name)
    TextView textUserName;
    @BindView(com.ralbefen.R.id.txtv_user_sex)
    TextView textUserSex;
    @BindView(com.ralbefen.R.id.rlayout_user_sex)
    RelativeLayout rLayoutUserSex;
    @BindView(com.ralbefen.R.id.txtv_user_birthday)
    TextView textUserBirthday;
    @BindView(com.ralbefen.R.id.rlayout_user_birthday)
    RelativeLayout rLayoutUserBirthday;
    private Bitmap headBitmap;
    private Uri imageOrigin;
    private Uri imageCrop;
    private File photoFile;
    private PopupWindow choosePickPopupWindow;
    /**
     * Request code for the runtime camera permission; onRequestPermissionsResult matches it to
     * call takePhoto once granted.
     */
    private static final int CAMERA = 202;
    private static final int WRITE = 203;
    private PopupWindow changeSexPopupWindow;
    /**
     * Built once by getDateData at the end of initView; the birthday row only shows this same
     * dialog.
     */
    DatePickerDialog datePickerDialog;
    private Calendar calendar;
    /**
     * Start date of the picker; month is zero-based, as DatePickerDialog takes it.
     */
    private int year;
    private int month;
    private int day;
    private String userBirthday;

    @Override
    protected void initView(Bundle savedInstanceState) {
        textTopTitle.setText("个人资料");
        // Each value is read with an empty default; sex is stored as the code "1" or "2".
        String userSex = PreferenceUtils.getPrefString(this, "key_new_student_user_sex", "");
        String userBirth = PreferenceUtils.getPrefString(this, "key_new_student_user_birthday", "");
        String userIcon = PreferenceUtils.getPrefString(this, "key_new_student_picUrl", "");
        String userName = PreferenceUtils.getPrefString(this, "key_new_student_username", "");
        // Empty values become the "待填写" placeholder, and a birthday of "0000-00-00" counts as
        // unset too. getDateData checks the label for this same placeholder, so the two strings
        // must stay equal.
        if (TextUtils.isEmpty(userSex)) {
            userSex = "待填写";
        }
        if (TextUtils.isEmpty(userBirth) || userBirth.equals("0000-00-00")) {
            userBirth = "待填写";
        }
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        textUserName.setText(userName);
        // Sex code "1" shows 男 and "2" shows 女; any other value, including the placeholder, is
        // shown as it stands.
        if (userSex.equals("1")) {
            textUserSex.setText("男");
        } else if (userSex.equals("2")) {
            textUserSex.setText("女");
        } else {
            textUserSex.setText(userSex);
        }
        textUserBirthday.setText(userBirth);
        // The fallback avatar follows sex through contains, not equals: a value containing "2"
        // gets the girl drawable, while "" or "1" gets the boy drawable.
        if (PreferenceUtils.getPrefString(this, "key_new_student_user_sex", "").contains("2")) {
            GlideUtils.loadPlaceImage(getApplicationContext(), userIcon, imageUserIcon, com.ralbefen.R.drawable.girl, com.ralbefen.R.drawable.girl);
        } else {
            GlideUtils.loadPlaceImage(getApplicationContext(), userIcon, imageUserIcon, com.ralbefen.R.drawable.boy, com.ralbefen.R.drawable.boy);
        }
        // Must run after the birthday label is set, because getDateData reads the label text to
        // choose the picker's start date.
        getDateData();
    }

    /**
     * 获取当前日期
     */
    private void getDateData() {
        // An empty or unfilled ("待填写") label starts the picker at today. Any other label goes to
        // BaseUtils2.getYearMonthDay, which gives the zero-based month DatePickerDialog expects.
        userBirthday = textUserBirthday.getText().toString();
        if (TextUtils.isEmpty(userBirthday) || "待填写".equals(userBirthday)) {
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            int[] yearAndMonAndDay = BaseUtils2.getYearMonthDay(userBirthday);
            year = yearAndMonAndDay[0];
            month = yearAndMonAndDay[1];
            day = yearAndMonAndDay[2];
        }
        // The activity itself is the OnDateSetListener, so a confirmed pick lands in onDateSet.
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, this,
                year, month, day);
        // Capping the picker at the current time keeps a future birthday from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    @Override
    protected int getLayoutResID() {
        return com.ralbefen.R.layout.activity_personal_info;
    }

    /**
     * Bound by PersonalInfoActivity_ViewBinding to the back button and the three profile rows.
     * Back finishes the activity; the others open a popup or the date picker.
     */
    @OnClick({R.id.imgv_base_title_back_id, com.ralbefen.R.id.rlayout_user_icon, com.ralbefen.R.id.rlayout_user_sex, com.ralbefen.R.id.rlayout_user_birthday})
    public void onViewClicked(View view) {
        // Every click is first passed to Hook.getInstance().hookClick, then dispatched by view id.
        Hook.getInstance().hookClick(view);
        switch (view.getId()) {
            case R.id.imgv_base_title_back_id:
                finish();
                break;
            case com.ralbefen.R.id.rlayout_user_icon:
                showPopForIcon(view);
                break;
            case com.ralbefen.R.id.rlayout_user_sex:
                showSexPopupWindow(view);
                break;
            case com.ralbefen.R.id.rlayout_user_birthday:
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Hook.getInstance().hookClick(v);
        switch (v.getId()) {
            case com.ralbefen.R.id.item_select_head_popup_btn_pick_photo:
                pickPhoto(v);
                break;
            case com.ralbefen.R.id.item_select_head_popup_take_photo:
                // On API 23 and above the camera needs a runtime grant. Without it the method
                // requests the grant and returns, and onRequestPermissionsResult resumes with
                // takePhoto.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 相机权限
                    int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                        return;
                    }
                    takePhoto();
                } else {
                    takePhoto();
                }
                break;
            case com.ralbefen.R.id.item_select_head_popup_btn_cancel:
                choosePickPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1, and parts are not zero-padded. For
        // example, month index 0 and day 5 give the year followed by "-1-5".
        String birth = year + "-" + (month + 1) + "-" + dayOfMonth;
        // The label changes before the server call; updateBirthday sets it again and saves the
        // preference only on success.
        textUserBirthday.setText(birth);
        updateBirthday(birth);
    }

    /**
     * 打开相机拍照
     */
    public void takePhoto() {
        // Without mounted external storage the method returns silently, with no launch and no
        // message.
        if (hasSdCard()) {
            // The camera writes the full image to temp.jpg under App.DIR_IMG. imageOrigin keeps
            // this URI, because the REQUEST_TAKE_PHOTO result carries no data and the crop step
            // reads the field instead.
            imageOrigin = Uri.parse("file://" + App.DIR_IMG + File.separator + "temp.jpg");
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageOrigin);
            try {
                // If no activity can handle the capture intent, the exception is caught and the
                // "拍照功能不可用" toast is shown.
                startActivityForResult(intentFromCapture, REQUEST_TAKE_PHOTO);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "拍照功能不可用", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 从相册中选取
     */
    public void pickPhoto(View view) {
        Intent intentFromGallery = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT, null);
        } else {
            intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intentFromGallery.setType("image/*");
        try {
            startActivityForResult(intentFromGallery, REQUEST_PICK_PHOTO);
        } catch (Exception e) {
            // A failed launch is only printed; the user sees no message.
            e.printStackTrace();
        }
    }


    /**
     * 判断是否有SD卡
     */
    private boolean hasSdCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 更换头像popup
     */
    public void showPopForIcon(View mView) {
        // Inflates a fresh popup view on each call and finds its three buttons.
        View view = LayoutInflater.from(this).inflate(com.ralbefen.R.layout.item_select_head_popup_window, null);
        Button takePhotoBut = view.findViewById(com.ralbefen.R.id.item_select_head_popup_take_photo);
        Button pickPhotoBut = view.findViewById(com.ralbefen.R.id.item_select_head_popup_btn_pick_photo);
        Button cancelBut = view.findViewById(com.ralbefen.R.id.item_select_head_popup_btn_cancel);
        // The take-photo button gets its own listener with the same permission check and request
        // code, so a grant again ends in takePhoto.
        takePhotoBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 相机权限
                    int cameraPermission = ContextCompat.checkSelfPermission(PersonalInfoActivity.this, Manifest.permission.CAMERA);
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA);
                        return;
                    }
                    takePhoto();
                } else {
                    takePhoto();
                }
            }
        });
        // Pick and cancel are routed to the activity's onClick, which matches them by id.
        pickPhotoBut.setOnClickListener(this);
        cancelBut.setOnClickListener(this);

        // The popup is created focusable. Outside touches plus a background drawable let a tap
        // outside dismiss it, and each dismissal calls backgroundAlpha(1f).
        choosePickPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        choosePickPopupWindow.setOutsideTouchable(true);
        choosePickPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //为弹出窗口实现监听类
        choosePickPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //显示窗口
        choosePickPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    private void showSexPopupWindow(View mView) {
        // Reuses the avatar popup layout and relabels its first two buttons 男 and 女, so sex and
        // avatar share one bottom sheet.
        View view = LayoutInflater.from(this).inflate(com.ralbefen.R.layout.item_select_head_popup_window, null);
        Button takePhotoBut = view.findViewById(com.ralbefen.R.id.item_select_head_popup_take_photo);
        Button pickPhotoBut = view.findViewById(com.ralbefen.R.id.item_select_head_popup_btn_pick_photo);
        Button cancelBut = view.findViewById(com.ralbefen.R.id.item_select_head_popup_btn_cancel);
        takePhotoBut.setText("男");
        pickPhotoBut.setText("女");
        takePhotoBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
                // Sends code "1" and closes the popup at once, without waiting for the reply; the
                // label changes only when updateSex succeeds.
                updateSex("1");
                if (changeSexPopupWindow != null && changeSexPopupWindow.isShowing()) {
                    changeSexPopupWindow.dismiss();
                }
            }
        });
        pickPhotoBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
                updateSex("2");
                if (changeSexPopupWindow != null && changeSexPopupWindow.isShowing()) {
                    changeSexPopupWindow.dismiss();
                }
            }
        });


        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hook.getInstance().hookClick(v);
                if (changeSexPopupWindow != null && changeSexPopupWindow.isShowing()) {
                    changeSexPopupWindow.dismiss();
                }
            }
        });

        changeSexPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        changeSexPopupWindow.setTouchable(true);
        changeSexPopupWindow.setAnimationStyle(com.ralbefen.R.style.AnimBottom);
        // Touches outside the popup dismiss it and are consumed; every other touch returns false
        // and passes on normally.
        changeSexPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    changeSexPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        changeSexPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //显示窗口
        changeSexPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a "com.android.camera.action.CROP" intent for a square 1:1 crop scaled to 500×500.
     * return-data is false, so the JPEG goes to destinationUri rather than into the result Intent.
     * If building throws, it returns null.
     */
    public static Intent cropImage(Uri uri, Uri destinationUri) {
        Intent intent = null;
        try {
            intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 500);
            intent.putExtra("outputY", 500);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return intent;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity closes the avatar popup first if it is still showing.
        if (choosePickPopupWindow != null && choosePickPopupWindow.isShowing()) {
            choosePickPopupWindow.dismiss();
        }

        // Only RESULT_OK moves the flow on; a cancelled camera, gallery or crop leaves the files
        // and state as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // A gallery pick's data URI becomes the crop source, and the crop writes to
                    // head_icon.jpg. Its result returns as REQUEST_CROP_PHOTO; with null data
                    // nothing further happens.
                    case REQUEST_PICK_PHOTO:
                        if (data != null) {
                            imageOrigin = data.getData();
                            imageCrop = Uri.parse("file://" + App.DIR_IMG + File.separator + PHOTO_FILE_NAME);
                            Intent intent = cropImage(imageOrigin, imageCrop);
                            startActivityForResult(intent, REQUEST_CROP_PHOTO);
                        }
                        break;
                    // Crops the file the camera wrote, via imageOrigin set in takePhoto, into the
                    // same head_icon.jpg. The crop then returns as REQUEST_TAKE_PHOTO_CROP.
                    case REQUEST_TAKE_PHOTO: {
                        imageCrop = Uri.parse("file://" + App.DIR_IMG + File.separator + PHOTO_FILE_NAME);
                        Intent intent1 = cropImage(imageOrigin, imageCrop);
                        startActivityForResult(intent1, REQUEST_TAKE_PHOTO_CROP);
                        break;
                    }

                    case REQUEST_CROP_PHOTO:
                    case REQUEST_TAKE_PHOTO_CROP: {
                        // The camera's temp.jpg is removed only on the camera path; a gallery
                        // source is never deleted.
                        if (requestCode != REQUEST_CROP_PHOTO) {
                            File file = new File(App.DIR_IMG + File.separator + "temp.jpg");
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                        if (choosePickPopupWindow != null && choosePickPopupWindow.isShowing()) {
                            choosePickPopupWindow.dismiss();
                        }
                        // Decodes the crop output from disk and hands it to uploadHeadImg, which
                        // uploads the file at the same path.
                        Bitmap photoBitmap = BitmapFactory.decodeFile(App.DIR_IMG + File.separator + PHOTO_FILE_NAME);
                        uploadHeadImg(photoBitmap);
                        break;
                    }
                    default:
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像图片
     */
    private void uploadHeadImg(final Bitmap bitmap) {
        // Uploads head_icon.jpg. On success it reports bean.getPath() through upPhone and saves
        // getFull_path() under the key initView reads. It then loads that image into the avatar
        // and sends "HeaderUpDateSuccess" with the full path.
        File file = new File(App.DIR_IMG + File.separator + PHOTO_FILE_NAME);
        ProtocolBill.getInstance().uploadHeadImgMiddle(file).subscribe(new NetObserver<HeadimgBean>() {
            @Override
            public void onNext(HeadimgBean bean) {
                upPhone(bean.getPath());
                PreferenceUtils.setPrefString(PersonalInfoActivity.this, "key_new_student_picUrl", bean.getFull_path());
                GlideUtils.loadImage(getApplicationContext(), bean.getFull_path(), imageUserIcon);

                /**
                 * 通知原生
                 */
                ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "HeaderUpDateSuccess", bean.getFull_path());
            }
        });
    }

    /**
     * 上传头像
     */
    private void upPhone(String path) {
        // Sends the uploaded image path to the server; the reply is ignored.
        ProtocolBill.getInstance().upPhone(path).subscribe(new NetObserver<Object>() {
            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 更改性别
     *
     * @param sex
     */
    private void updateSex(final String sex) {
        // On success it sets the label, where any code other than "1" shows 女, and stores the code
        // under the key initView reads. It then toasts and sends "GenderUpDateSuccess" with the
        // code.
        ProtocolBill.getInstance().updateUserInfo(sex).subscribe(new NetObserver<Object>() {
            @Override
            public void onNext(Object o) {
                if (sex.equals("1")) {
                    textUserSex.setText("男");
                } else {
                    textUserSex.setText("女");
                }
                PreferenceUtils.setPrefString(PersonalInfoActivity.this, "key_new_student_user_sex", sex);
                showToast("修改成功");
                /**
                 * 通知原生
                 */
                ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "GenderUpDateSuccess", sex);
            }

            @Override
            public void onError(Throwable e) {
                // Only an error whose class is exactly NetException shows its message; other
                // errors, subclasses included, show nothing here.
                if (e.getClass() == NetException.class) {
                    NetException netException = (NetException) e;
                    showToast(netException.getMsg());
                }
            }
        });
    }

    /**
     * 更新生日
     **/
    private void updateBirthday(final String birthday) {
        // On success it stores the birthday in onDateSet's unpadded format. That is the string
        // initView later shows and getDateData parses with BaseUtils2.getYearMonthDay.
        ProtocolBill.getInstance().updateUserBirthday(birthday).subscribe(new NetObserver<Object>() {
            @Override
            public void onNext(Object o) {
                PreferenceUtils.setPrefString(PersonalInfoActivity.this, "key_new_student_user_birthday", birthday);
                textUserBirthday.setText("" + birthday);
                showToast("修改成功");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA:
                // An empty grantResults array, as for an interrupted request, counts as denied and
                // shows the permission toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "照相机权限被关闭，请开启照相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Request codes other than CAMERA go to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
