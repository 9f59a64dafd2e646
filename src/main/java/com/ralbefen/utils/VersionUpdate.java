/*
 * Shows an update prompt and, once the user confirms, downloads the new APK with DownloadManager
 * into the app's external Downloads folder, then hands that file to the package installer. The
 * single shared instance holds the current dialog, the newest receiver and the version code of the
 * newest download. Each receiver copies that code when it is built, so it always rebuilds its own
 * file path. On its own completion broadcast a receiver unregisters itself and starts the
 * installer: through a FileProvider URI on Android N and above, or through the DownloadManager URI
 * below that. unregisterReceiver removes a receiver that is still waiting.
 */
package com.ralbefen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.drarovik.ccstudentsclient.common.widget.NewCommonDialog;

import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.cclog.hook.Hook;
import com.ralbefen.R;
import com.ralbefen.bean.VersionUpdateBean;

import java.io.File;

/**
 * <p>描述：升级工具类</p>
 */
public class VersionUpdate {

  private static final String APP_NAME = "点读K级";
  private AlertDialog.Builder alert;
  /**
   * Created eagerly and shared by every caller, so a second prompt or download replaces the stored
   * dialog and receiver references.
   */
  private static VersionUpdate versionUpdate = new VersionUpdate();
  private DownCompleteReceiver downCompleteReceiver;
  private NewCommonDialog newCommonDialog;
  /**
   * Version code of the latest gotoUpdate call, used in the APK file name as APP_NAME + code +
   * ".apk"; code "120" ends the name in "120.apk".
   */
  private String mCode;

  public static VersionUpdate newInstance() {
    return versionUpdate;
  }

  private VersionUpdate() {
  }

  public void createDialogUpdate(final Context context, final VersionUpdateBean updateBean) {
    // A new builder each time: a kept one would show on the first screen and keep its buttons.
    this.alert = new AlertDialog.Builder(context);
    // A flag of "1" means a forced update: there is only a confirm button and the dialog can't be
    // cancelled. The flag must be non-null here, because equals is called on it.
    if (updateBean.getIsForceUpdate().equals("1")) {
      this.alert.setCancelable(false);
      this.alert.create().setCanceledOnTouchOutside(false);
      this.alert.create().setCancelable(false);
      alert.setTitle("更新提示").setMessage("发现新版本，是否立即更新?").setCancelable(false)
          .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              gotoUpdate(context, updateBean.getUrl(), String.valueOf(updateBean.getVersionCode()));
              dialog.dismiss();
            }
          });
    } else {
      // For an optional update the neutral button only closes the dialog, and back still can't
      // cancel it, so the user has to pick a button.
      alert.setTitle("更新提示").setMessage("发现新版本，是否立即更新?").setCancelable(false).setNeutralButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      }).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // No explicit dismiss is needed, because AlertDialog buttons close the dialog on their
          // own.
          gotoUpdate(context, updateBean.getUrl(), String.valueOf(updateBean.getVersionCode()));

        }
      });
    }
    alert.show();
  }

  public void gotoUpdate(Context context, String url, String mCode) {
    this.mCode = mCode;
    // Built from the same parts as the request destination and the receiver's path, so any file
    // left from the same version is removed before the new download.
    String apkPath =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
            + "/" + APP_NAME + this.mCode + ".apk";
    File apkFile = new File(apkPath);
    if (apkFile.exists()) {
      apkFile.delete();
    }
    //获取系统的DownLoadManger
    DownloadManager downloadManager =
        (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    //构建下载请求
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
        APP_NAME + mCode + ".apk");
    request.setTitle(APP_NAME);
    request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDescription(APP_NAME + "升级中...");
    request.setVisibleInDownloadsUi(true);
    // The returned id is what the receiver compares with each broadcast's extra, to ignore other
    // apps' downloads.
    long downID = downloadManager.enqueue(request);
    //广播监听下载成功
    //注册广播
    downCompleteReceiver = new DownCompleteReceiver(downID);
    IntentFilter intentFilter =
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
    context.registerReceiver(downCompleteReceiver, intentFilter);
  }

  /**
   * 创建强制更新或者可取消的更新弹窗
   */
  public void createUpdateDialog(Context context, VersionUpdateBean updateBean) {
    // Without a URL no dialog is shown.
    if (TextUtils.isEmpty(updateBean.getUrl())) return;
    // A dialog left showing on a screen since closed (e.g. on rotation) does not stop a new one.
    if (newCommonDialog != null && newCommonDialog.isShowing()
        && !((Activity) ((ContextWrapper) newCommonDialog.getContext()).getBaseContext()).isDestroyed()) return;
    // "1".equals accepts a null flag, which then counts as an optional update.
    if ("1".equals(updateBean.getIsForceUpdate())) {
      newCommonDialog = new NewCommonDialog.Companion.Builder(context).setCancelable(false)
          .setContentView(R.layout.layout_update)
          .setText(R.id.tvTitle, "更新提示")
          .setText(R.id.tvContent, "发现新版本，请立即更新")
          .setVisibility(R.id.tvCancel, View.GONE)
          .setText(R.id.tvConfirm, "立即更新")
          .setOnClick(R.id.tvConfirm, v -> {
            Hook.getInstance().hookClick(v);
            gotoUpdate(context, updateBean.getUrl(), String.valueOf(updateBean.getVersionCode()));
            ToastUtils.showLong(context, "正在更新中...请稍后");
            // The forced dialog stays open but is relabelled and made unclickable, so a second tap
            // can't queue a second download.
            newCommonDialog.setText(R.id.tvConfirm, "更新中...");
            newCommonDialog.setClickable(R.id.tvConfirm, false);
          })
          .create();
    } else {
      newCommonDialog = new NewCommonDialog.Companion.Builder(context).setCancelable(true)
          .setContentView(R.layout.layout_update)
          .setText(R.id.tvTitle, "更新提示")
          .setText(R.id.tvContent, "发现新版本，是否立即更新?")
          .setText(R.id.tvCancel, "取消")
          .setText(R.id.tvConfirm, "立即更新")
          .setOnDismissClick(R.id.tvCancel)
          .setOnClick(R.id.tvConfirm, v -> {
            Hook.getInstance().hookClick(v);
            gotoUpdate(context, updateBean.getUrl(), String.valueOf(updateBean.getVersionCode()));
            ToastUtils.showLong(context, "正在更新中...请稍后");
            // The optional dialog closes right away and the download carries on in the background.
            newCommonDialog.dismiss();
          })
          .create();
    }
    newCommonDialog.show();
  }

  public class DownCompleteReceiver extends BroadcastReceiver {
    /**
     * Download id from enqueue; broadcasts carrying any other id are ignored.
     */
    long enqueueId;
    // The version of this receiver's own download; a later update changes mCode.
    String code = mCode;

    public DownCompleteReceiver(long enqueueId) {
      this.enqueueId = enqueueId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // A missing extra yields -1.
      long downID = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
      if (enqueueId != downID) return;
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
        // Its download is done, so the receiver goes with it.
        context.unregisterReceiver(this);
        // Clears the shared field only if no newer download has replaced this receiver, so
        // unregisterReceiver never unregisters this one a second time.
        if (downCompleteReceiver == this) downCompleteReceiver = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          String apkPath =
              context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                  + "/" + APP_NAME + code + ".apk";
          Log.e("VersionUpdate", "apkPath->" + apkPath);
          Uri downloadApkUri = FileProvider.getUriForFile(context, "com.ralbefen.FileProvider", new File(apkPath));
          Intent installIntent = new Intent(Intent.ACTION_VIEW);
          installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          installIntent.setDataAndType(downloadApkUri, "application/vnd.android.package-archive");
          // NEW_TASK is required because the activity is started from a receiver context rather
          // than an Activity.
          installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(installIntent);
        } else {
          // Below N, DownloadManager supplies a URI for the finished download, looked up by the
          // broadcast's id, which matched enqueueId above.
          installApk(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        }
      } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
        // A click on the download notification opens the system's downloads list.
        Intent i = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
      }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
      Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

    private void installAPP(Uri uri, Context context) {
      Intent intent = new Intent(Intent.ACTION_VIEW)
          .setDataAndType(uri, "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

    private void installApk(Context context, long enqueueId) {
      DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      Intent install = new Intent(Intent.ACTION_VIEW);
      install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      install.setDataAndType(downloadManager.getUriForDownloadedFile(enqueueId),
          "application/vnd.android.package-archive");
      context.startActivity(install);
    }
  }

  /**
   * Only the newest receiver is removed. The context must be the one that registered it, or
   * Android throws IllegalArgumentException.
   */
  public void unregisterReceiver(Context context) {
    if (downCompleteReceiver != null) {
      context.unregisterReceiver(downCompleteReceiver);
    }
  }
}
