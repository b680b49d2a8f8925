/*
 * Hosts the three main pages in a ViewPager, with a tab row and a navigation drawer offering night
 * mode, settings, a feedback mail, sharing, rating and update checks. Page changes go through two
 * listeners: one recolors the tabs, and the other stores the page index in ConstantHolder and
 * invalidates the options menu so onCreateOptionsMenu shows the actions for that page. An EventBus
 * receiver registered in initView and removed in onDestroy lets other screens switch to the store
 * tab. Version results from MainPresenter arrive in getVersion, which may show an update dialog.
 */
package com.teltavik.yqxs.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.constant.ConstantHolder;
import com.teltavik.yqxs.databinding.ActivityMainBinding;
import com.teltavik.yqxs.read.PageStyle;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.server.data.model.VersionModel;
import com.teltavik.yqxs.ui.dialog.AskDialog;
import com.teltavik.yqxs.ui.fragment.BookShelfFragment;
import com.teltavik.yqxs.ui.fragment.RecommendFragment;
import com.teltavik.yqxs.ui.fragment.StoreFragment;
import com.teltavik.yqxs.ui.presenter.MainPresenter;
import com.teltavik.yqxs.ui.presenter.contract.MainContract;
import com.teltavik.yqxs.utils.CommonUtil;
import com.teltavik.yqxs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMVPActivity<MainContract.Presenter> implements MainContract.View, View.OnClickListener {

    ActivityMainBinding binding;

    private List<Fragment> mFragmentList;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    /**
     * Only EVENT_TO_STORE is handled. performClick reuses the store tab's onClick path, so the
     * pager, tab colors and menu update as they would for a real tap.
     */
    private EventReceiver receiver = new EventReceiver<Object>() {
        @Override
        public void onEvent(String s, Object o) {
            switch (s) {
                case Constant.EVENT_TO_STORE:
                    binding.llStore.performClick();
                    break;
            }
        }
    };

    @Override
    public View getLayoutRes() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        Log.e("swd", "create");
        super.initView();
        EventBus.registerReceiver(receiver);

        binding.toolBar.setTitle(getString(R.string.app_name));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);

        // The toggle ties the toolbar's navigation button to the drawer, and syncState sets the
        // button's icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        binding.llShelf.setOnClickListener(this);
        binding.llStore.setOnClickListener(this);
        binding.llRecommend.setOnClickListener(this);
        binding.switchNightMode.setOnClickListener(this);
        binding.rlNightMode.setOnClickListener(this);
        binding.llReadSetting.setOnClickListener(this);
        binding.llReport.setOnClickListener(this);
        binding.llScore.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.llUpdate.setOnClickListener(this);

        // The list order fixes the page indexes used everywhere else: 0 is recommend, 1 is store,
        // 2 is shelf. The tab clicks, the highlight methods and the menu switch all depend on it.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new RecommendFragment());
        mFragmentList.add(new StoreFragment());
        mFragmentList.add(new BookShelfFragment());

        // getItem returns the instances built above, so each page keeps the same fragment object.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
        binding.vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        highlightRecommendTab();
                        break;
                    case 1:
                        highlightStoreTab();
                        break;
                    case 2:
                        highlightShelfTab();
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown.
        binding.vpViewpager.setOffscreenPageLimit(2);
        binding.vpViewpager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The automatic check at start passes false for isToast, so an up-to-date app shows
        // nothing.
        mPresenter.checkVersion(getPackageName(), false);
    }

    @Override
    protected void initListener() {
        // This second listener runs alongside the one added in initView. The index it stores is
        // what onCreateOptionsMenu reads after invalidateOptionsMenu.
        binding.vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ConstantHolder.getInstance().setCurrentFragment(position);
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer resyncs the switch to the stored night mode. Any other value
                // leaves the switch unchanged.
                switch (ReadSettingManager.getInstance().getNightMode()) {
                    case Constant.LIGHT_MODE_LIGHT:
                        binding.switchNightMode.setChecked(false);
                        break;
                    case Constant.LIGHT_MODE_NO_LIGHT:
                        binding.switchNightMode.setChecked(true);
                        break;
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Each tab moves the pager only when it is not already on that page; the page listeners
        // then update the tab colors and the menu.
        if (v == binding.llShelf) {
            if (binding.vpViewpager.getCurrentItem() != 2) {
                binding.vpViewpager.setCurrentItem(2);
            }
        } else if (v == binding.llStore) {
            if (binding.vpViewpager.getCurrentItem() != 1) {
                binding.vpViewpager.setCurrentItem(1);
            }
        } else if (v == binding.llRecommend) {
            if (binding.vpViewpager.getCurrentItem() != 0) {
                binding.vpViewpager.setCurrentItem(0);
            }
        } else if (v == binding.switchNightMode) {
            closeDrawer();

            // Toggles between day and night. Entering night forces page style BG_3. Leaving night
            // resets the style to BG_0 only if it is still BG_3, which keeps a style the user chose.
            int nightMode = ReadSettingManager.getInstance().getNightMode();
            if (Constant.LIGHT_MODE_LIGHT == nightMode) {
                // The switch is set explicitly to match the new stored mode instead of relying on
                // its own toggle from the click.
                binding.switchNightMode.setChecked(true);
                ReadSettingManager.getInstance().setNightMode(Constant.LIGHT_MODE_NO_LIGHT);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                ReadSettingManager.getInstance().setPageStyle(PageStyle.BG_3);
            } else if (Constant.LIGHT_MODE_NO_LIGHT == nightMode) {
                binding.switchNightMode.setChecked(false);
                ReadSettingManager.getInstance().setNightMode(Constant.LIGHT_MODE_LIGHT);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                if (ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_3)
                    ReadSettingManager.getInstance().setPageStyle(PageStyle.BG_0);
            }
        } else if (v == binding.llReadSetting) {
            startActivity(new Intent(this, MoreSettingActivity.class));
            closeDrawer();
        } else if (v == binding.llReport) {
            // ACTION_SENDTO with a mailto URI is handled only by mail apps. If none is installed,
            // the exception becomes a toast instead of a crash.
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@mail.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
            }
            closeDrawer();
        } else if (v == binding.llShare) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.teltavik.yqxs");
            startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
            closeDrawer();
        } else if (v == binding.llScore) {
            // An in-app review first needs a ReviewInfo, and launchReviewFlow runs only when that
            // request succeeds. The success toast shows when the launch task completes, without
            // checking its result.
            final ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(this, task.getResult())
                            .addOnCompleteListener(flow -> ToastUtils.show(getString(R.string.score_success)));
                } else {
                    ToastUtils.show(getString(R.string.score_fail));
                }
            });
            closeDrawer();
        } else if (v == binding.llUpdate) {
            // The manual check from the drawer passes true, so an up-to-date result still shows a
            // toast.
            mPresenter.checkVersion(getPackageName(), true);
            closeDrawer();
        }
    }

    private void closeDrawer() {
        // Called by the drawer actions in onClick after they run; the three tab items do not call
        // it.
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    protected MainContract.Presenter bindPresenter() {
        return new MainPresenter();
    }

    /**
     * Each highlight method sets all three icons and labels: the chosen tab gets its selected icon
     * and yellow text, the others gray. The result therefore does not depend on the previously
     * highlighted tab.
     */
    private void highlightRecommendTab() {
        binding.ivRecommend.setImageResource(R.drawable.ic_recommend_sel);
        binding.ivStore.setImageResource(R.drawable.ic_shop);
        binding.ivShelf.setImageResource(R.drawable.ic_book_shelf);
        binding.tvRecommend.setTextColor(getResources().getColor(R.color.text_yellow));
        binding.tvStore.setTextColor(getResources().getColor(R.color.text_gray));
        binding.tvShelf.setTextColor(getResources().getColor(R.color.text_gray));
    }

    private void highlightStoreTab() {
        binding.ivRecommend.setImageResource(R.drawable.ic_recommend);
        binding.ivStore.setImageResource(R.drawable.ic_shop_sel);
        binding.ivShelf.setImageResource(R.drawable.ic_book_shelf);
        binding.tvRecommend.setTextColor(getResources().getColor(R.color.text_gray));
        binding.tvStore.setTextColor(getResources().getColor(R.color.text_yellow));
        binding.tvShelf.setTextColor(getResources().getColor(R.color.text_gray));
    }

    private void highlightShelfTab() {
        binding.ivRecommend.setImageResource(R.drawable.ic_recommend);
        binding.ivStore.setImageResource(R.drawable.ic_shop);
        binding.ivShelf.setImageResource(R.drawable.ic_book_shelf_sel);
        binding.tvRecommend.setTextColor(getResources().getColor(R.color.text_gray));
        binding.tvStore.setTextColor(getResources().getColor(R.color.text_gray));
        binding.tvShelf.setTextColor(getResources().getColor(R.color.text_yellow));
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at time t shows the toast and
        // records t; a press at t+1500 finishes the activity, while a press at t+2500 shows the
        // toast again and records the new time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, getString(R.string.click_again_exit), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void showDialog(VersionModel model) {
        // With force equal to 1, declining closes the activity. Accepting opens the store page for
        // the model's package name, and any launch error is only printed.
        AskDialog dialog = new AskDialog(this, model.getDescribe());

        dialog.setOnResult(new AskDialog.OnResult() {

            @Override
            public void onCancel() {
                if (model.getForce() == 1) {
                    finish();
                }
            }

            @Override
            public void onYes() {
                try {
                    Uri uri = Uri.parse("market://details?id=" + model.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void getVersion(VersionModel model, boolean isToast) {
        // A version is new when its code is higher than the installed version code that CommonUtil
        // reports.
        if (model.getVersionCode() > CommonUtil.getVersionCode(MainActivity.this)) {
            // The timestamp is saved only when the dialog shows. A manual check inside that window
            // with a newer version available therefore shows neither the dialog nor a toast.
            if (System.currentTimeMillis() - ReadSettingManager.getInstance().getPushShowTime() > 86400000L) {//一天内只提示一次
                showDialog(model);
                ReadSettingManager.getInstance().setPushShowTime(System.currentTimeMillis());
            }
        } else {
            // The "no new version" toast appears only for manual checks, where isToast is true.
            if (isToast)
                ToastUtils.show(getString(R.string.no_new_version));
        }
    }

    @Override
    public void getListFail() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_search, menu);
        final MenuItem action_edit = menu.findItem(R.id.action_edit);
        final MenuItem action_swap = menu.findItem(R.id.action_swap);
        // Page 0 hides both actions, page 1 shows only swap, and page 2 shows only edit. Any other
        // stored index keeps the visibility defined in the menu file.
        switch (ConstantHolder.getInstance().getCurrentFragment()) {
            case 0:
                action_edit.setVisible(false);
                action_swap.setVisible(false);
                break;
            case 1:
                action_edit.setVisible(false);
                action_swap.setVisible(true);
                break;
            case 2:
                action_edit.setVisible(true);
                action_swap.setVisible(false);
                break;
        }
        // The swap icon is taken from isUsePinyin every time the menu is rebuilt, so it resyncs
        // with the stored setting after each page change.
        if (ReadSettingManager.getInstance().isUsePinyin()) {
            action_swap.setIcon(R.drawable.ic_order_zy);
        } else {
            action_swap.setIcon(R.drawable.ic_order_py);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else if (id == R.id.action_edit) {
            EventBus.postEvent(Constant.EVENT_EDIT);
            return true;
        } else if (id == R.id.action_swap) {
            // The icon is flipped to the opposite of the stored setting before EVENT_ORDER is
            // posted; the setting itself is not changed here.
            if (ReadSettingManager.getInstance().isUsePinyin()) {
                item.setIcon(R.drawable.ic_order_py);
            } else {
                item.setIcon(R.drawable.ic_order_zy);
            }
            EventBus.postEvent(Constant.EVENT_ORDER);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus drops this activity's receiver when
        // it is destroyed.
        EventBus.unregisterReceiver(receiver);
    }
}
