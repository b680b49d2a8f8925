package com.teltavik.yqxs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.icu.text.Transliterator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teltavik.yqxs.server.data.model.AuthorListModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtil {
    private static final String TAG_OTHER = "#";
    private static Transliterator sToPinyin;

    public static boolean JudgeNetWorkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Sorts by the names' pinyin; each row's tag is the pinyin's first letter, A to Z, or "#" for
     * a name that starts with anything else. The "#" group comes last.
     */
    public static void sortDataPy(List<AuthorListModel> list) {
        if (sToPinyin == null) {
            sToPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        Map<AuthorListModel, String> pinyin = new HashMap<>();
        for (AuthorListModel model : list) {
            String py = sToPinyin.transliterate(model.getAuthorModel().getAuthorName());
            char first = py.isEmpty() ? ' ' : py.charAt(0);
            boolean isLetter = first >= 'A' && first <= 'Z';
            model.setIndexTag(isLetter ? String.valueOf(first) : TAG_OTHER);
            pinyin.put(model, isLetter ? py : "\uffff" + py);
        }
        Collections.sort(list, (a, b) -> pinyin.get(a).compareTo(pinyin.get(b)));
    }

    /**
     * Sorts by the names as they are written; each row's tag is the name's first character.
     */
    public static void sortData(List<AuthorListModel> list) {
        for (AuthorListModel model : list) {
            String name = model.getAuthorModel().getAuthorName();
            model.setIndexTag(name.isEmpty() ? TAG_OTHER : name.substring(0, 1).toUpperCase());
        }
        Collections.sort(list, (a, b) -> a.getAuthorModel().getAuthorName()
                .compareTo(b.getAuthorModel().getAuthorName()));
    }

    /**
     * The distinct tags in list order, one character each.
     */
    public static String getTags(List<AuthorListModel> list) {
        StringBuilder tags = new StringBuilder();
        for (AuthorListModel model : list) {
            if (tags.indexOf(model.getIndexTag()) < 0) {
                tags.append(model.getIndexTag());
            }
        }
        return tags.toString();
    }
}
