package com.teltavik.yqxs.utils;

import static org.junit.Assert.assertEquals;

import com.teltavik.yqxs.server.data.model.AuthorListModel;
import com.teltavik.yqxs.server.data.model.AuthorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    private static List<AuthorListModel> authors(String... names) {
        List<AuthorListModel> list = new ArrayList<>();
        for (String name : names) {
            AuthorModel author = new AuthorModel();
            author.setAuthorName(name);
            AuthorListModel model = new AuthorListModel();
            model.setAuthorModel(author);
            list.add(model);
        }
        return list;
    }

    private static String names(List<AuthorListModel> list) {
        StringBuilder names = new StringBuilder();
        for (AuthorListModel model : list) {
            names.append(model.getAuthorModel().getAuthorName()).append(',');
        }
        return names.toString();
    }

    @Test
    public void pinyinOrderGroupsByInitialWithOthersLast() {
        List<AuthorListModel> list = authors("沈清秋", "7月", "顾念", "Mia", "苏墨", "林晚");
        CommonUtil.sortDataPy(list);
        assertEquals("顾念,林晚,Mia,沈清秋,苏墨,7月,", names(list));
        assertEquals("GLMS#", CommonUtil.getTags(list));
        assertEquals("S", list.get(4).getIndexTag());
    }

    @Test
    public void plainOrderTagsByFirstCharacter() {
        List<AuthorListModel> list = authors("沈清秋", "顾念", "mia", "沈默");
        CommonUtil.sortData(list);
        assertEquals("mia,沈清秋,沈默,顾念,", names(list));
        assertEquals("M沈顾", CommonUtil.getTags(list));
    }
}
