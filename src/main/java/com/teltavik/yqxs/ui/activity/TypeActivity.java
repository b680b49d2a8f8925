/*
 * Category browse screen that lists books for a chosen type and sort order and pages through them.
 * Two rows of labels set the type (six entries, starting from the type extra) and the order (three
 * entries, starting at index 1). Tapping a label selects it, stores its id and calls initData,
 * which shows the refresh spinner and requests the first SIZE books from offset 0. getListSuccess
 * replaces or appends the list and advances mStartPos, which load-more sends as the next offset;
 * showErrorTip stops the spinner and toasts the message. A tapped book goes to BookActivity as a
 * bookModel extra.
 */
package com.teltavik.yqxs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.databinding.ActivityTypeBinding;
import com.teltavik.yqxs.databinding.ItemTypeBinding;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.ui.adapter.AuthorBooksAdapter;
import com.teltavik.yqxs.ui.presenter.TypePresenter;
import com.teltavik.yqxs.ui.presenter.contract.TypeContract;
import com.teltavik.yqxs.utils.ScreenUtils;
import com.teltavik.yqxs.widget.MainItemDecoration;

import java.util.List;

/**
 * 介绍：分类书籍页面
 */
public class TypeActivity extends BaseMVPActivity<TypeContract.Presenter> implements TypeContract.View {

    private static int SIZE = 20;
    private int mStartPos = 0;
    /**
     * Index of the selected type label, which is also sent to the presenter. It must lie in 0–5
     * because it indexes the six labels built in initView.
     */
    private int type = 0;
    /**
     * Starts at 1 to match the order label that initView marks selected.
     */
    private int order = 1;
    private List<CollBookBean> mBookModels;
    private AuthorBooksAdapter mAdapter;
    ActivityTypeBinding binding;
    @Override
    public View getLayoutRes() {
        binding = ActivityTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initView() {
        super.initView();
        // 6.0及以上根据夜间模式设置状态栏图标颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (ReadSettingManager.getInstance().getNightMode() == Constant.LIGHT_MODE_LIGHT)
                    decorView.setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else
                    decorView.setSystemUiVisibility(vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        binding.toolBar.setTitle(getResources().getString(R.string.book_type));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.text_black));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_gray));
        binding.toolBar.setNavigationOnClickListener(v -> finish());// 返回箭头点击退出
        //初始化View
        binding.srl.setColorSchemeResources(
                        android.R.color.holo_red_light, android.R.color.holo_blue_light,
                        android.R.color.holo_green_light);
        //书籍列表
        binding.rclBooks.setLayoutManager(new LinearLayoutManager(this));
        binding.rclBooks.addItemDecoration(new MainItemDecoration(ScreenUtils.dpToPx(8)));
        binding.rclBooks.setLoadMoreEnable(false);
        binding.rclBooks.setFooterResource(R.layout.footer_view);
        // Starts with no data; getListSuccess supplies the list through setData.
        mAdapter = new AuthorBooksAdapter(this,null);
        binding.rclBooks.setAdapter(mAdapter);
        //分类
        binding.labelType.addView(createView(getString(R.string.all)));
        binding.labelType.addView(createView(getString(R.string.modern)));
        binding.labelType.addView(createView(getString(R.string.ancient)));
        binding.labelType.addView(createView(getString(R.string.overhead)));
        binding.labelType.addView(createView(getString(R.string.other)));
        binding.labelType.addView(createView(getString(R.string.yellow)));
        // A missing extra gives the default 0, which selects the first label.
        binding.labelType.getChildAt(type).setSelected(true);
        // The id serves both as the label index for selection and as the new type, so it must
        // equal the label's position. Changing the type reloads from offset 0 with the current
        // order.
        binding.labelType.setAddLabelListener((topic,id)->{
           for (int i=0;i<binding.labelType.getChildCount();i++){
               binding.labelType.getChildAt(i).setSelected(id==i);
           }
            this.type = id;
            initData();
        });
        //排序
        binding.labelOrder.addView(createView(getString(R.string.type_default)));
        binding.labelOrder.addView(createView(getString(R.string.type_new)));
        binding.labelOrder.addView(createView(getString(R.string.type_hot)));
        binding.labelOrder.getChildAt(1).setSelected(true);
        binding.labelOrder.setAddLabelListener((topic, id) -> {
            for (int i=0;i<binding.labelOrder.getChildCount();i++){
                binding.labelOrder.getChildAt(i).setSelected(id ==i);
                // Unlike the type labels, the order labels also mark their tv_text child selected.
                binding.labelOrder.getChildAt(i).findViewById(R.id.tv_text).setSelected(id ==i);
            }
            this.order = id;
            initData();
        });


    }

    private View createView(String text){
        // Inflated with no parent; the label row attaches the returned root view.
        ItemTypeBinding binding =  ItemTypeBinding.inflate(getLayoutInflater());
        binding.tvText.setText(text);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Label taps and pull-to-refresh both end up here, so every reload restarts at offset 0
        // with the current type and order.
        binding.srl.setRefreshing(true);
        mPresenter.getBookByType(type,order,0,SIZE);
    }

    @Override
    protected void initListener() {
        // Refresh and load-more both wait 200 ms before calling the presenter.
        binding.srl.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 200));
        binding.rclBooks.setOnLoadMoreListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getBookByType(type,order,mStartPos,SIZE);
            }
        }, 200));

        mAdapter.setOnItemClickListener(new AuthorBooksAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TypeActivity.this, BookActivity.class);
                // The position indexes mBookModels, which is first set by a successful load. The
                // whole CollBookBean is passed as the extra.
                intent.putExtra("bookModel", mBookModels.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
               }
        });
    }

    @Override
    protected TypeContract.Presenter bindPresenter() {
        return new TypePresenter();
    }

    @Override
    public void getListSuccess(int start, List<CollBookBean> models) {
        binding.srl.setRefreshing(false);
        binding.rclBooks.setLoadMoreEnable(true);
        // A fresh first page scrolls to the top, so a new type or order is not shown from the old
        // scroll position. For example, 20 books set mStartPos to 20, and a following page of 20
        // is appended and makes it 40.
        if (start == 0) {
            binding.rclBooks.scrollToPosition(0);
            mStartPos = models.size();
            this.mBookModels = models;
        } else {
            mStartPos += models.size();
            this.mBookModels.addAll(models);
        }
        mAdapter.setData(this.mBookModels);
        binding.rclBooks.notifyData();
    }


    @Override
    public void showErrorTip(String msg) {
        // Stops the spinner started by initData or pull-to-refresh; the load-more setting is left
        // as it was.
        binding.srl.setRefreshing(false);
        Toast.makeText(TypeActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }
}
