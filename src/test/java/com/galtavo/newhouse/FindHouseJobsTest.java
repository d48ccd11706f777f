package com.galtavo.newhouse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;
import com.valmeza.JobTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the "help me find a house" questionnaire from the new-house list, and its results. */
@RunWith(RobolectricTestRunner.class)
public class FindHouseJobsTest extends JobTest {

    /** 帮你找房: the answers (a district) give the complexes of that district. */
    @Test
    public void helpFindGivesTheComplexesOfTheChosenDistrict() throws Exception {
        login();
        Activity list = NewHouseJobsTest.openList();
        tap(list.getWindow().getDecorView(), "帮你找房");
        Activity questions = next();
        List<String> found = new ArrayList<>();
        for (String district : new String[]{"朝阳", "海淀"}) {
            tap(questions.getWindow().getDecorView(), district);
            tap(questions, R.id.tv_findhouse);
            List<String> names = new ArrayList<>();
            for (NewHouseFindHouseResultEntity.DataBean.ListBean complex
                    : JobTest.<NewHouseFindHouseResultEntity.DataBean.ListBean>items(next().findViewById(R.id.rv_findlist))) {
                names.add(complex.getName());
            }
            found.add(names.toString());
            tap(questions.getWindow().getDecorView(), district);
        }
        assertTrue(found.get(0), found.get(0).contains("朝阳金茂府") && found.get(0).contains("望京星辰") && !found.get(0).contains("国贸天阶"));
        assertTrue(found.get(1), found.get(1).contains("海淀西山壹号院") && !found.get(1).contains("朝阳金茂府"));
    }
}
