/*
 * Search screen with a keyword box above two tabs, authors first and books second, held in a
 * ViewPager linked to a TabLayout. Typing only toggles the clear button. The search key or Enter
 * hides the keyboard and shows the tabs and pager; if the network check passes, it posts the
 * trimmed keyword on the EventBus under Constant.EVENT_SEARCH_CONTENT. The activity keeps no
 * results itself and only hands the keyword to whatever subscribes to that key. The clear button
 * empties the box.
 */
package com.teltavik.yqxs.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nd.android.commons.bus.EventBus;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.databinding.ActivitySearchBinding;
import com.teltavik.yqxs.ui.fragment.search.SearchAuthorFragment;
import com.teltavik.yqxs.ui.fragment.search.SearchBookFragment;
import com.teltavik.yqxs.utils.CommonUtil;
import com.teltavik.yqxs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：搜索
 */
public class SearchActivity extends BaseSActivity implements View.OnClickListener {

    ActivitySearchBinding binding;
    /**
     * Pages and their tab titles, matched index for index; both are filled once in initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public View getLayoutRes() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());// 返回箭头点击退出
        binding.ivClear.setOnClickListener(this);
        //初始化View
        //搜索内容页面配置
        // The author tab comes first and the book tab second. Titles are added in the same order,
        // because the adapter reads both lists with the same index.
        SearchAuthorFragment mSearchAuthorFragment = new SearchAuthorFragment();
        SearchBookFragment mSearchBookFragment = new SearchBookFragment();
        fragments.add(mSearchAuthorFragment);
        fragments.add(mSearchBookFragment);
        titles.add(getString(R.string.search_author));
        titles.add(getString(R.string.search_book));
        // getItem returns the fragment instance already held in the list for each index rather
        // than building a new one.
        binding.vpMain.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            /** 覆写这个方法显示TabLayout tab */
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // 将ViewPager和TabLayout绑定在一起
        binding.tabLayout.setupWithViewPager(binding.vpMain);
    }

    @Override
    protected void initListener() {
        binding.etKeyWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed text, so a box holding only spaces still hides the clear
                // button.
                if (binding.etKeyWord.getText().toString().trim().length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });
        binding.etKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's search action and a hardware Enter key, which searches on
            // its down event only. The event is null for IME actions, hence the null checks.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //键盘搜索事件
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden whenever the action matches, even when the keyword is
                // empty and nothing is searched.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String keyword = binding.etKeyWord.getText().toString().trim();
                // An empty trimmed keyword searches nothing. Both cases still return true below,
                // so the Enter key's up event is consumed without posting a second search.
                if (keyword.length() > 0 && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.vpMain.setVisibility(View.VISIBLE);
                    checkNet(keyword);
                }
                return true;
            }
            return false;
        });
    }

    private void checkNet(String content) {
        // Without a network, only a toast appears and nothing is posted, although the caller has
        // already made the tabs visible.
        if (CommonUtil.JudgeNetWorkStatus(this)) {
            EventBus.postEvent(Constant.EVENT_SEARCH_CONTENT,content);// 搜索
        } else {
            ToastUtils.show(getString(R.string.no_net));
        }
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires afterTextChanged, which hides the clear button again.
        if (v == binding.ivClear) {
            binding.etKeyWord.setText("");
        }
    }
}
