/*
 * Lists the reading fonts and applies the one tapped, downloading its TTF file first when it is
 * not on disk. initView builds a fixed list of FontModel entries and hands it to FontListAdapter.
 * The click handler in initListener checks the local file for the tapped entry. If the file is
 * usable, it stores the entry's path in ReadSettingManager and marks the entry selected in the
 * adapter; otherwise it downloads the file through RemoteRepository behind a progress dialog and
 * applies the font on success. The contract callbacks showError and complete, plus onClick and
 * initData, are empty.
 */
package com.teltavik.yqxs.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.databinding.ActivityFontBinding;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.FontModel;
import com.teltavik.yqxs.ui.adapter.FontListAdapter;
import com.teltavik.yqxs.ui.presenter.FontPresenter;
import com.teltavik.yqxs.ui.presenter.contract.FontContract;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ToastUtils;
import com.teltavik.yqxs.widget.CustomItemDecoration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontActivity extends BaseMVPActivity<FontContract.Presenter> implements FontContract.View, View.OnClickListener {

    ActivityFontBinding binding;

    private FontListAdapter mAdapter;
    private List<FontModel> mList;

    @Override
    public View getLayoutRes() {
        binding = ActivityFontBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected FontContract.Presenter bindPresenter() {
        return new FontPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.toolBar.setTitle(getResources().getString(R.string.font));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());

        binding.rclFont.setLayoutManager(new LinearLayoutManager(this));
        binding.rclFont.addItemDecoration(new CustomItemDecoration(this));
        // Index 0 is the built-in default, with size 0 and no file. Every other entry carries the
        // byte size its downloaded file must have; the click handler checks that size and uses it
        // to compute download progress.
        mList = new ArrayList<>();
        mList.add(new FontModel(getString(R.string.font_default),Constant.FONTTYPE_DEFAULT,0,0));
        mList.add(new FontModel(getString(R.string.font_fzyh),Constant.FONTTYPE_FZYOUH, R.drawable.ic_font_youhei,2100588));

        mList.add(new FontModel(getString(R.string.font_fzxss),Constant.FONTTYPE_FZXSS,R.drawable.ic_font_xinsong,14140168));
        mList.add(new FontModel(getString(R.string.font_fzxkt),Constant.FONTTYPE_FZXKT,R.drawable.ic_font_kaiti,24182596));
        mList.add(new FontModel(getString(R.string.font_fzmw),Constant.FONTTYPE_FZMW, R.drawable.ic_font_miaowu,25697784));

        mList.add(new FontModel(getString(R.string.font_fzlb),Constant.FONTTYPE_FZLB,R.drawable.ic_font_libian,13834804));
        mAdapter = new FontListAdapter(this,mList);
        binding.rclFont.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(position -> {

            // The local file name is FONT_PATH plus the entry's path plus the TTF suffix, the same
            // name the download below writes to.
            final File file = new File(Constant.FONT_PATH + mList.get(position).getPath()+ FileUtils.SUFFIX_TTF);
            // A file whose size differs from the expected one, such as a download cut short, is
            // deleted, so the branch below downloads it again instead of applying it.
            if (file.exists() && getFileSize(file) != mList.get(position).getSize())
                file.delete();

            // Position 0 is applied without any file check, since the default entry never has a
            // file.
            if(position == 0 || file.exists()){//已下载
                ReadSettingManager.getInstance().setTypeface(mList.get(position).getPath());
                mAdapter.setSelFont(mList.get(position).getPath());
            }else{
                // The dialog cannot be closed by back or by an outside touch, so before the
                // download ends the negative button is the user's only way out.
                final ProgressDialog mDialog = new ProgressDialog(this);
                mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setTitle(getString(R.string.font_downloading));
                mDialog.setMax(100);
                mDialog.setProgress(0);

                // Cancelling removes any partial file and stops the transfer, so a later tap
                // starts a fresh download.
                mDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
                    if (file.exists())
                        file.delete();
                    RemoteRepository.getInstance().cancelDownload();
                    mDialog.dismiss();
                });
                mDialog.show();
                // The entry's expected size is passed as the last argument, and the saved name
                // matches the one the size check builds.
                RemoteRepository.getInstance().startDownload("https://fonts.example/yqsj/font/" + mList.get(position).getPath(), Constant.FONT_PATH,
                        mList.get(position).getPath()+ FileUtils.SUFFIX_TTF, new RemoteRepository.DownloadListener() {
                            @Override
                            public void onSuccess() {
                                mDialog.dismiss();
                                ReadSettingManager.getInstance().setTypeface(mList.get(position).getPath());
                                // The typeface setting is saved directly, while the adapter's
                                // selection change is posted through runOnUiThread.
                                runOnUiThread(()->mAdapter.setSelFont(mList.get(position).getPath()));
                            }

                            @Override
                            public void onProgress(int progress) {
                                // 获取百分比
                                int currentProgress = (int) (progress * 100L / mList.get(position).getSize());
                                mDialog.setProgress(currentProgress);
                            }

                            @Override
                            public void onFail() {
                                mDialog.dismiss();
                                ToastUtils.show(getString(R.string.download_fail));
                            }
                        },mList.get(position).getSize());
            }
        });
    }

    /**
     * Returns the byte count that FileInputStream.available() reports for the file. It returns 0
     * when the file is missing, is not a regular file, or cannot be opened; errors are only
     * printed.
     */
    private int getFileSize(File file) {
        int size = 0;
        FileInputStream fis = null;
        try {
            if (file.exists() && file.isFile()) {
                fis = new FileInputStream(file);
                size = fis.available();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

}
