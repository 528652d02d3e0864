/*
 * Shows a document fetched from a URL as styled text. start packs a title and url into the
 * launching Intent, and init reads them back and downloads the url into a cache-directory file
 * named after the title. init then reads that file, strips head, header, script and style blocks
 * and inline style attributes, and renders the rest with Html.fromHtml. A loading view is shown
 * before the download and hidden in the download's completion callback.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class YhxyShowActivity extends BaseActivity {

    /**
     * Callers open the page through this method; the extra keys "title" and "url" must match the
     * keys init reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, YhxyShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_yhxy_show;
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> {
            onBackPressed();
        });

        String title = getIntent().getStringExtra("title");

        tvTitle.setText(title);

        showLoadView();

        TextView textView = findViewById(R.id.textView);

        String url = getIntent().getStringExtra("url");

        // The saved file is <cacheDir>/<title>.html, so a title of Terms gives .../Terms.html, and
        // two pages with the same title share one path.
        String path = getCacheDir().getAbsolutePath() + File.separator + title + ".html";
        DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(url, path), new DownloadUtils.DownloadCallback() {
            @Override
            public void progress(int progress) {

            }

            @Override
            public void complete(boolean success, String msg, File file, DownloadUtils.DownloadSet downloadSet) {
                LogUtils.showLog(title + "下载结果：" + msg);
                if (success) {
                    // Views may only be touched on the UI thread, so reading the file and setting
                    // the text both happen inside this block.
                    runOnUiThread(() -> {
                        try {
                            String text = DownloadUtils.inputStream2String(new FileInputStream(downloadSet.getSavePath()));
                            // A null result leaves the text view unchanged and skips the logging.
                            if (text == null) return;
                            // Removal happens before Html.fromHtml so these blocks do not show up
                            // as text; for example <p style="color:red">Hi</p> becomes <p >Hi</p>.
                            text = text.replaceAll("<head>.*?</head>", "")
                                    .replaceAll("<header>.*?</header>", "")
                                    .replaceAll("<script>.*?</script>", "")
                                    .replaceAll("<style>.*?</style>", "")
                                    .replaceAll("style=\".*?\"", "");
                            // Only the first 1000 characters are logged, and Math.min keeps the
                            // substring end in range for shorter text.
                            LogUtils.showLog(text.substring(0, Math.min(text.length(), 1000)));
                            textView.setText(Html.fromHtml(text));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    });
                }
                // This call runs on both outcomes, so the loading view is removed even when the
                // download fails.
                hideLoadView();
            }
        });
    }

}
