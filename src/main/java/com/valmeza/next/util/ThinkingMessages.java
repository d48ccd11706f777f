package com.valmeza.next.util;

import android.text.TextUtils;

import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.model.ThinkingStep;

import java.util.ArrayList;
import java.util.List;

/** 回答生成前依次显示的“思考中”提示。 */
public final class ThinkingMessages {

    private ThinkingMessages() {
    }

    /** The step texts for one answer, naming the expert when the skill has a name. */
    public static List<String> getMessages(PublicSkill skill) {
        String name = skill == null ? "" : skill.getDisplayName();
        List<String> messages = new ArrayList<>();
        messages.add("正在理解你的问题");
        messages.add(TextUtils.isEmpty(name) ? "正在检索专家知识库" : "正在检索" + name + "的知识库");
        messages.add("正在结合沟通思维框架分析");
        messages.add("正在组织回答");
        return messages;
    }

    /**
     * Steps 0..activeIndex: the last one is active, the earlier ones are done. An index past the
     * end is clamped to the last text.
     */
    public static List<ThinkingStep> buildSteps(List<String> templates, int activeIndex) {
        List<ThinkingStep> steps = new ArrayList<>();
        if (templates == null || templates.isEmpty()) {
            return steps;
        }
        int last = Math.min(Math.max(activeIndex, 0), templates.size() - 1);
        for (int i = 0; i <= last; i++) {
            steps.add(new ThinkingStep(templates.get(i), i == last));
        }
        return steps;
    }
}
