package com.ralvivio.app.jobs;

import com.ralvivio.app.model.JobInfo;

import java.util.ArrayList;
import java.util.List;

public class JobCatalog {

    /**
     * Builds a new mutable list on each call, so a caller can change it without affecting later
     * calls. Entries keep the order they are added in.
     */
    public List<JobInfo> getJiaZheng() {

        List<JobInfo> jobInfo = new ArrayList<JobInfo>();

        // Each JobInfo takes sixteen strings by position, so a swapped argument still compiles;
        // keep every entry in the constructor's order.
        jobInfo.add(new JobInfo("英语老师家教", "个人个人", "上海浦东", "2015-11-02", "342", "面议",
                "周一至周五", "若干", "张先生", "13800000001",
                "要求在校大学生或有英语家教经验的人士，\n地址金桥高行陆家嘴五角场高桥附近的。有意愿的请联系",
                "20-99人", "其他", "教育/培训",
                "上海市浦东新区示例路", "个人为孩子招家教。孩子上初中的，英语成绩一般，所以请个英语好的教教。"));

        jobInfo.add(new JobInfo("小学生请家教", "个人", "上海浦东", "2015-11-02", "937", "30元/小时",
                "周一至周五", "若干", "李小姐", "13800000002", "辅导",
                "20-99人", "其他", "教育/培训",
                "浦东示例地铁站附近", "个人为小女找老师～～～"));

        jobInfo.add(new JobInfo("中小学各科家教1对1、1对多!", "示例学堂", "上海浦东", "2015-11-02",
                "937", "20元/小时", "周一至周五", "30人", "赵女士", "00000000-000",
                "按需求对学生进行文化课程家教辅导，有讲有练有评有课后作业。", "大于500人", "私营",
                "教育/培训", "上海浦东新区样例路1弄", "公司的主要营运范围是教育培训及晚托教育，公司的核心理念是“责任”和“爱心”。做有责任的团体，做有爱心的教育。"));


        jobInfo.add(new JobInfo("招聘晚托班班主任", "样例科技", "上海闵行", "2015-11-02",
                "324", "3000-5000元", "周一至周五", "3人", "刘老师", "",
                "岗位职责～负责辅导小学生日常家庭作业，培养学生学习习惯，提高学生学习成绩。" +
                        "\n任职要求～责任心强，听从上级安排，大专及以上学历。师范或英语专业优先。" +
                        "\n工作时间～周一到周五14：00：00~21：00：00，由于应聘人数多，如时间上能符合，" +
                        "请直接电话联系刘老师，招满即结束。",
                "20人以下", "民营", "教育/培训",
                "上海上海闵行样板路",
                "样板学校成立于2006年9月，目前在闵行地区已拥有8个教学点，教职工：50多人。" +
                        "是闵行地区晚托行业知名教育品牌。学校除特色晚托班外，还开设课程：暑托班、寒托班、" +
                        "围棋、一对一、一对多、作文班、奥数班等各类小班。\n样板学校目标：以鼓励教育为主，使学生找到自信," +
                        "使学生由要我学变成我要学,变苦恼学习为快乐学习。"));

        // Shares its title, company and address with the third entry but differs elsewhere, so
        // titles and companies do not identify an entry.
        jobInfo.add(new JobInfo("中小学各科家教1对1、1对多!", "示例学堂", "上海浦东", "2015-11-02", "937",
                "5000-8000元", "周一至周五", "12人", "孙先生", "13800000003",
                "按需求对学生进行文化课程家教辅导，有讲有练有评有课后作业。", "20人以下", "民营",
                "教育/培训", "上海浦东新区样例路1弄", "公司的主要营运范围是教育培训及晚托教育，公司的核心理念是“责任”和“爱心”。做有责任的团体，做有爱心的教育。"));


        return jobInfo;

    }
}
