/*
 * Supplies canned server replies so the app can run without a backend. Each constant holds a
 * complete JSON document: a head object with stat and result, and a body object. buildResponse
 * picks one of these documents from a status code and a request URL. The status check runs before
 * any URL test, so a status of 01, 50 or 99 overrides whatever endpoint was requested; otherwise
 * the first URL fragment found by substring match decides the reply, and an unmatched URL gets the
 * empty success document. Every scalar in these payloads is a JSON string, including amounts,
 * counts and coordinates, so readers must convert text to numbers themselves. Bodies take three
 * shapes: a flat record, an object holding a list array, and nested lists where each entry carries
 * its own list1 array.
 */
package com.draneza.hospitalapp.mock;

/**
 * 模拟后台返回数据
 */
public class MockResponses {

    /**
     * 服务器连接失败
     */
    public static final String failureF00001 = "{" +
            "\"head\":{\"stat\":\"F00001\",\"result\":\"服务器连接失败\"}," +
            "\"body\":{}" +
            "}";

    /**
     * 成功，数据为空
     */
    public static final String successEmpty = "{" +
            "\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{}" +
            "}";

    /**
     * 状态 '01' 暂无数据
     */
    public static final String status01 = "{" +
            "\"head\":{\"stat\":\"01\",\"result\":\"暂无数据\"}," +
            "\"body\":{}" +
            "}";

    /**
     * 状态 '50' 请求错误
     */
    public static final String status50 = "{" +
            "\"head\":{\"stat\":\"50\",\"result\":\"请求错误\"}," +
            "\"body\":{}" +
            "}";

    /**
     * 状态 '99' 操作失败
     */
    public static final String status99 = "{" +
            "\"head\":{\"stat\":\"99\",\"result\":\"操作失败\"}," +
            "\"body\":{}" +
            "}";

    // ====================通用地图模块===================
    /**
     * 获取树状楼层导航
     */
    public static final String floorList = "{" +
            "\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
               "{\"floor\":\"B1F\",\"floorContent\":\"住院管理部 病案管理科 病历复印 病人随访中心 太平间\"}," +
               "{\"floor\":\"1F\",\"floorContent\":\"急诊输液留观区 急诊监护病房 急诊放射科 急诊CT 体液检查室 挂号大厅 药房 化验单查找处 收费处  急诊化验室\"}," +
               "{\"floor\":\"2F\",\"floorContent\":\"骨科 普通外科 肝胆外科 泌尿外科 神经外科 心外科 血管外科 胸外科 小儿外科 麻醉疼痛门诊 门诊手术室 小儿内科 微循环检查室 放射诊断科 血液净化中心 肺功能室 心电图室 动态血压室 脑点图室 脑血流图室 超声心动图室 肌电图室 神经心理检查室\"}," +
               "{\"floor\":\"3F\",\"floorContent\":\"内分泌科 肿瘤病科 血液病科 消化内科 心血管内科 风湿科 神经内科 呼吸内科 老年心内科 肾脏病科 介入放射科 综合治疗室 临检科 生化科 微生物科 糖尿病教育中心\"}," +
               "{\"floor\":\"4F\",\"floorContent\":\"眼科 耳鼻咽喉头颈外科 超声诊断科 口腔内科 口腔牙周粘膜病科 口腔放射科 口腔急诊科 口腔手术室 口腔治疗室 口腔颌面外科 口腔预防科 洁牙室 口腔消毒室 颌面美容整形科\"}," +
               "{\"floor\":\"5F\",\"floorContent\":\"妇产科 皮肤科 激光科 消化内镜中心 口腔正畸科 儿童牙病科 口腔修复工艺科 口腔修复科 口腔种植修复科\"}," +
               "{\"floor\":\"6F\",\"floorContent\":\"儿童保健中心 医务室 口腔科师干诊室 病案质量检查室 医保办公室\"}," +
               "{\"floor\":\"7F\",\"floorContent\":\"门诊部办公室 医技部办公室 医院管理研究所 护理专科中心 医疗风险管理科\"}" +
            "]}" +
            "}";

    /**
     * 搜索科室功能
     */
    public static final String floorInfo = "{" +
            "\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{" +
                "\"tolname\":\"健宾楼\"," +
                "\"floor\":\"6F\"," +
                "\"deptname\": \"远程医学科\"," +
                "\"x\": \"0.053\"," +
                "\"y\": \"0.323\"" +
            "}}";

    // ====================挂号模块======================
    /**
     * 搜索专家
     */
    public static final String doctorList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"doctor\":\"钱文博\",\"deptname\":\"风湿科\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"speciality\":\"风湿疾病，多年经验。\"}," +
            "{\"doctor\":\"孙立\",\"deptname\":\"风湿科\",\"cliniclabel\":\"孙立\",\"clinicclass\":\"专家\",\"speciality\":\"风湿疾病，多年经验。\"}," +
            "{\"doctor\":\"赵六\",\"deptname\":\"风湿科\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"speciality\":\"风湿疾病，多年经验。\"}" +
            "" +
            "]}}";

    /**
     * 号源列表
     */
    public static final String hyList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
                "{\"hosId\":\"12345678\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"charge\":\"7.00\",\"docname\":\"张三\",\"speciality\":\"风湿疾病，多年经验。\"}," +
                "{\"hosId\":\"12345678\",\"cliniclabel\":\"李四\",\"clinicclass\":\"专家\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"下午\",\"charge\":\"7.00\",\"docname\":\"李四\",\"speciality\":\"风湿疾病，多年经验。\"}," +
                "{\"hosId\":\"12345678\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"charge\":\"7.00\",\"docname\":\"王五\",\"speciality\":\"风湿疾病，多年经验。\"}" +
                "" +
            "]}}";

    /**
     * 挂号、预约挂号
     */
    public static final String appoint = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"tranId\":\"00000000001\",\"amt\":\"300\"}" +
            "}";

    /**
     * 查询
     */
    public static final String registrationList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"traceno\":\"0001\",\"hosId\":\"12345678\",\"name\":\"张三\",\"visitno\":\"001\",\"hosname\":\"示例诊疗中心甲\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"totalfee\":\"7.00\",\"docname\":\"孙立\",\"serialno\":\"13\",\"note\":\"\",\"loc\":\"门诊大楼3楼\",\"chargetype\":\"自费\",\"perpay\":\"7.00\",\"refundflag\":\"0\",\"rcptno\":\"0000001\"}," +
            "{\"traceno\":\"0001\",\"hosId\":\"12345678\",\"name\":\"张三\",\"visitno\":\"001\",\"hosname\":\"示例诊疗中心乙\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"totalfee\":\"7.00\",\"docname\":\"孙立\",\"serialno\":\"13\",\"note\":\"\",\"loc\":\"门诊大楼3楼\",\"chargetype\":\"自费\",\"perpay\":\"7.00\",\"refundflag\":\"0\",\"rcptno\":\"0000001\"}," +
            "{\"traceno\":\"0001\",\"hosId\":\"12345678\",\"name\":\"张三\",\"visitno\":\"001\",\"hosname\":\"示例诊疗中心丙\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"totalfee\":\"7.00\",\"docname\":\"孙立\",\"serialno\":\"13\",\"note\":\"\",\"loc\":\"门诊大楼3楼\",\"chargetype\":\"自费\",\"perpay\":\"7.00\",\"refundflag\":\"0\",\"rcptno\":\"0000001\"}," +
            "{\"traceno\":\"0001\",\"hosId\":\"12345678\",\"name\":\"张三\",\"visitno\":\"001\",\"hosname\":\"示例诊疗中心乙\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"totalfee\":\"7.00\",\"docname\":\"孙立\",\"serialno\":\"13\",\"note\":\"\",\"loc\":\"门诊大楼3楼\",\"chargetype\":\"自费\",\"perpay\":\"7.00\",\"refundflag\":\"0\",\"rcptno\":\"0000001\"}," +
            "{\"traceno\":\"0002\",\"hosId\":\"12345679\",\"name\":\"李四\",\"visitno\":\"001\",\"hosname\":\"示例诊疗中心乙\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"下午\",\"totalfee\":\"7.00\",\"docname\":\"孙立\",\"serialno\":\"13\",\"note\":\"\",\"loc\":\"门诊大楼3楼\",\"chargetype\":\"自费\",\"perpay\":\"7.00\",\"refundflag\":\"1\",\"rcptno\":\"0000001\"}" +
            "]}}";

    /**
     * 查询挂号详情
     */
    public static final String registrationDetail = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":" +
            "{\"traceno\":\"0001\",\"hosId\":\"12345678\",\"name\":\"张三\",\"visitno\":\"001\",\"cliniclabel\":\"普通号\",\"clinicclass\":\"普通\",\"dept\":\"001\",\"deptname\":\"风湿科\",\"visitdate\":\"2014-07-10\",\"visittime\":\"上午\",\"totalfee\":\"7.00\",\"docname\":\"孙立\",\"serialno\":\"13\",\"note\":\"\",\"loc\":\"门诊大楼3楼\",\"chargetype\":\"自费\",\"perpay\":\"7.00\",\"refundflag\":\"0\",\"rcptno\":\"0000001\"}" +
            "}";

    /**
     * 查询预约挂号列表
     */
    public static final String appointmentList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"patientID\":\"00001\",\"name\":\"张三\",\"clinicLabel\":\"普通号\",\"clinicType\":\"普通\",\"deptCode\":\"001\",\"deptName\":\"风湿科\",\"visitDate\":\"2014-07-10\",\"timeDesc\":\"下午\",\"refundFlag\":\"可取消\"}," +
            "{\"patientID\":\"00001\",\"name\":\"张三\",\"clinicLabel\":\"普通号\",\"clinicType\":\"普通\",\"deptCode\":\"001\",\"deptName\":\"风湿科\",\"visitDate\":\"2014-07-10\",\"timeDesc\":\"上午\",\"refundFlag\":\"不可取消\"}," +
            "{\"patientID\":\"00001\",\"name\":\"张三\",\"clinicLabel\":\"普通号\",\"clinicType\":\"普通\",\"deptCode\":\"001\",\"deptName\":\"风湿科\",\"visitDate\":\"2014-07-10\",\"timeDesc\":\"下午\",\"refundFlag\":\"可取消\"}," +
            "{\"patientID\":\"00001\",\"name\":\"张三\",\"clinicLabel\":\"普通号\",\"clinicType\":\"普通\",\"deptCode\":\"001\",\"deptName\":\"风湿科\",\"visitDate\":\"2014-07-10\",\"timeDesc\":\"上午\",\"refundFlag\":\"不可取消\"}" +
            "]}}";

    /**
     * 退号
     */
    public static final String refundResult = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"refundtype\":\"退号成功，您的挂号费已退回您的银行卡中。\"}" +
            "}";

    // =====================病历模块=====================
    /**
     * 涉及科室列表
     */
    public static final String ksList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"dept1\":\"001\",\"dept1name\":\"内科\",\"list1\":[" +
            "{\"dept2\":\"001\",\"dept2name\":\"风湿科\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            " {\"dept2\":\"001\",\"dept2name\":\"神经内科\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            "{\"dept2\":\"001\",\"dept2name\":\"肌病科\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            "{\"dept2\":\"001\",\"dept2name\":\"呼吸科\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}" +
            "]}," +
            " {\"dept1\":\"001\",\"dept1name\":\"外科\",\"list1\":[" +
            "{\"dept2\":\"001\",\"dept2name\":\"胸外科\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            " {\"dept2\":\"001\",\"dept2name\":\"皮肤外科\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            "{\"dept2\":\"001\",\"dept2name\":\"外科1\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            "{\"dept2\":\"001\",\"dept2name\":\"外科2\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}" +
            "]}," +
            "{\"dept1\":\"001\",\"dept1name\":\"儿科\",\"list1\":[" +
            "{\"dept2\":\"001\",\"dept2name\":\"儿科1\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            " {\"dept2\":\"001\",\"dept2name\":\"儿科2\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            "{\"dept2\":\"001\",\"dept2name\":\"儿科3\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}," +
            "{\"dept2\":\"001\",\"dept2name\":\"儿科4\",\"startdt\":\"2014-07-07\",\"enddt\":\"2014-07-14\"}" +
            "]}" +
            "]}}";

    /**
     * 用药列表
     */
    public static final String mediList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"prescid\":\"4973473000101\",\"visitdate\":\"2014-06-18\",\"dispensary\":\"摆药药局\",\"dispensaryname\":\"门诊药房\",\"doctor\":\"孙立\",\"list1\":[" +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}" +
            "]}," +
            "{\"prescid\":\"4973473000102\",\"visitdate\":\"2014-06-18\",\"dispensary\":\"摆药药局\",\"dispensaryname\":\"门诊药房\",\"doctor\":\"孙立\",\"list1\":[" +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}" +
            "]}," +
            "{\"prescid\":\"4973473000103\",\"visitdate\":\"2014-06-18\",\"dispensary\":\"摆药药局\",\"dispensaryname\":\"门诊药房\",\"doctor\":\"孙立\",\"list1\":[" +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}" +
            "]}," +
            "{\"prescid\":\"4973473000104\",\"visitdate\":\"2014-06-18\",\"dispensary\":\"摆药药局\",\"dispensaryname\":\"门诊药房\",\"doctor\":\"孙立\",\"list1\":[" +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}" +
            "]}" +
            "]}}";

    /**
     * 用药详情
     */
    public static final String mediInfo = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}," +
            "{\"no\":\"21\",\"drugname\":\"感冒清热颗粒\",\"drugspec\":\"开水冲服。一次1袋，一日2次。忌烟、酒及辛辣、生冷、油腻食物\"}" +
            "]}}";

    // =====================报告模块===================
    /**
     * 报告单列表
     */
    public static final String reportList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"no\":\"001\",\"classs\":\"CT（腹部）\",\"subclass\":\"神经内科\",\"dept\":\"001\",\"deptname\":\"神经内科\",\"date\":\"2014-06-18\",\"status\":\"收到申请\"}," +
            "{\"no\":\"002\",\"classs\":\"CT（头部）\",\"subclass\":\"神经内科\",\"dept\":\"001\",\"deptname\":\"神经内科\",\"date\":\"2014-06-18\",\"status\":\"报告已确认\"}," +
            "{\"no\":\"003\",\"classs\":\"CT（胸部）\",\"subclass\":\"神经内科\",\"dept\":\"001\",\"deptname\":\"神经内科\",\"date\":\"2014-06-18\",\"status\":\"已执行\"}" +
            "]}}";

    // ===================缴费模块======================
    /**
     * 费用清单
     */
    public static final String billList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"totalcharge\":\"1219.47\",\"list\":[" +
            "{\"sheetno\":\"00000000001\",\"sheetclass\":\"A\",\"sheetclassname\":\"处方\",\"sheetfee\":\"784.23\",\"dept\":\"001\",\"deptname\":\"内科\",\"list1\":[" +
            "{\"no\":\"001\",\"name\":\"蓝苓口服液\",\"spec\":\"10ml×12\",\"amount\":\"5\",\"unit\":\"盒\",\"price\":\"20.00\",\"cost\":\"100.00\"}" +
            "]}," +
            "{\"sheetno\":\"00000000002\",\"sheetclass\":\"C\",\"sheetclassname\":\"检验\",\"sheetfee\":\"435.24\",\"dept\":\"001\",\"deptname\":\"内科\",\"list1\":[" +
            "{\"no\":\"001\",\"name\":\"蓝苓口服液\",\"spec\":\"10ml×12\",\"amount\":\"5\",\"unit\":\"盒\",\"price\":\"20.00\",\"cost\":\"100.00\"}" +
            "]}," +
            "{\"sheetno\":\"00000000003\",\"sheetclass\":\"D\",\"sheetclassname\":\"检查\",\"sheetfee\":\"0.00\",\"dept\":\"001\",\"deptname\":\"内科\",\"list1\":[" +
            "{\"no\":\"001\",\"name\":\"蓝苓口服液\",\"spec\":\"10ml×12\",\"amount\":\"5\",\"unit\":\"盒\",\"price\":\"20.00\",\"cost\":\"100.00\"}" +
            "]}" +
            "]}}";

    /**
     * 缴费单列表
     */
    public static final String billChargeList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"totalcharge\":\"200.00\",\"list\":[" +
            "{\"hosname\":\"示例诊疗中心甲\",\"patientid\":\"12345678\",\"patientname\":\"张三\",\"sheetno\":\"00000000001\",\"sheetclass\":\"A\",\"sheetclassname\":\"处方\",\"sheetfee\":\"100.00\",\"dept\":\"001\",\"deptname\":\"内科\",\"list1\":[" +
            "{\"no\":\"001\",\"name\":\"蓝苓口服液\",\"spec\":\"10ml×12\",\"amount\":\"5\",\"unit\":\"盒\",\"price\":\"20.00\",\"cost\":\"100.00\"}" +
            "]}," +
            "{\"hosname\":\"示例诊疗中心乙\",\"patientid\":\"00002\",\"patientname\":\"李四\",\"sheetno\":\"00000000002\",\"sheetclass\":\"A\",\"sheetclassname\":\"处方\",\"sheetfee\":\"100.00\",\"dept\":\"001\",\"deptname\":\"内科\",\"list1\":[" +
            "{\"no\":\"001\",\"name\":\"蓝苓口服液\",\"spec\":\"10ml×12\",\"amount\":\"5\",\"unit\":\"盒\",\"price\":\"20.00\",\"cost\":\"100.00\"}" +
            "]}" +
            "]}}";

    // =====================住院模块=====================
    /**
     * 查询住院患者
     */
    public static final String admitInfo = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{" +
                "\"name\":\"李四\",\"sex\":\"男\"," +
                "\"age\":\"23\",\"inpno\":\"12345678\"," +
                "\"date\":\"2014-6-19\",\"dept\":\"001\"," +
                "\"deptname\":\"风湿科\",\"bedno\":\"5\"," +
                "\"prepay\":\"5000.00\",\"totalcharge\":\"10000.00\"" +
            "}" +
            "}";

    /**
     * 住院押金充值
     */
    public static final String rechargeInfo = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":" +
                "{\"tranId\":\"00000000001\","+
                "\"amt\":\"5000.0\"}" +
            "}";

    /**
     * 查看住院押金充值记录
     */
    public static final String rechargeList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":" +
                "{\"list\":[" +
                "{\"hosId\":\"12345678\",\"name\":\"张三\",\"rcptno\":\"0001\",\"paydate\":\"2014-07-10 15:00\",\"amount\":\"200\"}," +
                "{\"hosId\":\"0001\",\"name\":\"李四\",\"rcptno\":\"0002\",\"paydate\":\"2014-07-10 15:00\",\"amount\":\"500\"}," +
                "{\"hosId\":\"0002\",\"name\":\"王五\",\"rcptno\":\"0003\",\"paydate\":\"2014-07-10 15:00\",\"amount\":\"500\"}," +
                "{\"hosId\":\"0003\",\"name\":\"赵六\",\"rcptno\":\"0004\",\"paydate\":\"2014-07-10 15:00\",\"amount\":\"500\"}," +
                "{\"hosId\":\"0004\",\"name\":\"刘七\",\"rcptno\":\"0005\",\"paydate\":\"2014-07-10 15:00\",\"amount\":\"500\"}" +
                "]}" +
            "}";

    // =================患者信息模块===========================
    public static final String patientList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"hosId\":\"00002\",\"name\":\"李四\",\"cardType\":\"身份证\",\"cardNo\":\"4405********1213\",\"relationship\":\"家人\"}," +
            "{\"hosId\":\"00003\",\"name\":\"王五\",\"cardType\":\"身份证\",\"cardNo\":\"4405********1214\",\"relationship\":\"朋友\"}" +
            "]}" +
            "}";

    /**
     * Masked bank card records, returned by buildResponse for URLs containing /searchCardList.do.
     * The three entries differ only in cardFlag and the trailing digits of cardNo, while bank and
     * alias repeat, so a screen showing this list cannot tell the cards apart by alias alone.
     */
    public static final String cardList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"cardFlag\":\"A001\",\"cardNo\":\"6606 **** **** **** 138\",\"bank\":\"示例支行\",\"alias\":\"理财卡\"}," +
            "{\"cardFlag\":\"A002\",\"cardNo\":\"6606 **** **** **** 139\",\"bank\":\"示例支行\",\"alias\":\"理财卡\"}," +
            "{\"cardFlag\":\"A003\",\"cardNo\":\"6606 **** **** **** 140\",\"bank\":\"示例支行\",\"alias\":\"理财卡\"}" +
            "]}" +
            "}";

    // ===================排队状况========================
    /**
     * 排队状况结果
     */
    public static final String waitingList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"serialno\":\"12\",\"name\":\"张三\",\"dept\":\"内科\",\"loc\":\"门诊大楼\",\"waitnum\":\"12\",\"waittime\":\"30分钟\"}," +
            "{\"serialno\":\"23\",\"name\":\"李四\",\"dept\":\"内科\",\"loc\":\"门诊大楼\",\"waitnum\":\"24\",\"waittime\":\"80分钟\"}," +
            "{\"serialno\":\"21\",\"name\":\"王五\",\"dept\":\"风湿科\",\"loc\":\"门诊大楼\",\"waitnum\":\"28\",\"waittime\":\"60分钟\"}," +
            "{\"serialno\":\"18\",\"name\":\"赵六\",\"dept\":\"风湿科\",\"loc\":\"门诊大楼\",\"waitnum\":\"20\",\"waittime\":\"50分钟\"}" +
            "" +
            "]}}";


    // ===================检验检查视图====================
    /**
     * 化验单列表
     */
    public static final String testList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"testno\":\"21\",\"requestdept\":\"消化一区\",\"reportdept\":\"生化科\",\"subject\":\"急诊血清淀粉酶等\",\"specimen\":\"静脉血\",\"specimenname\":\"静脉血检查\",\"reqdate\":\"2006-5-25 11:27\",\"sampdate\":\"2014-06-19\",\"reportdate\":\"2006-5-25 21:39\",\"status\":\"已完成\",\"reporter\":\"周敏\",\"verifiedby\":\"周敏\"}," +
            "{\"testno\":\"21\",\"requestdept\":\"消化内科一病区\",\"reportdept\":\"生化科\",\"subject\":\"急诊血清淀粉酶等\",\"specimen\":\"静脉血\",\"specimenname\":\"\",\"reqdate\":\"2006-5-25 11:27\",\"sampdate\":\"2014-06-19\",\"reportdate\":\"2006-5-25 21:39\",\"status\":\"未完成\",\"reporter\":\"周敏\",\"verifiedby\":\"周敏\"}," +
            "{\"testno\":\"21\",\"requestdept\":\"消化内科一病区\",\"reportdept\":\"生化科\",\"subject\":\"急诊血清淀粉酶等\",\"specimen\":\"静脉血\",\"specimenname\":\"\",\"reqdate\":\"2006-5-25 11:27\",\"sampdate\":\"2014-06-19\",\"reportdate\":\"2006-5-25 21:39\",\"status\":\"已完成\",\"reporter\":\"周敏\",\"verifiedby\":\"周敏\"}" +
            "" +
            "]}}";

    /**
     * 检验检查结果
     */
    public static final String testResultList = "{\"head\":{\"stat\":\"00\",\"result\":\"操作成功\"}," +
            "\"body\":{\"list\":[" +
            "{\"testno\":\"00001\",\"no\":\"01\",\"code\":\"001\",\"name\":\"血红蛋白测定\",\"result\":\"165\",\"unit\":\"g/L\",\"flag\":\"\",\"id\":\"0001\",\"reportdate\":\"2014-06-19\",\"ref\":\"137-179(男);116-155(女)\"}," +
            "{\"testno\":\"00002\",\"no\":\"02\",\"code\":\"002\",\"name\":\"白细胞计数\",\"result\":\"11.91X10\u02c69\",\"unit\":\"/L\",\"flag\":\"↑\",\"id\":\"0002\",\"reportdate\":\"2014-06-19\",\"ref\":\"3.5~10×10\u02c69/L\"}," +
            "{\"testno\":\"00003\",\"no\":\"03\",\"code\":\"003\",\"name\":\"平均红细胞血红蛋白量\",\"result\":\"26\",\"unit\":\"pg\",\"flag\":\"↓\",\"id\":\"0003\",\"reportdate\":\"2014-06-19\",\"ref\":\"27~34pg\"}" +
            "]}}";


    /**
     * Returns one of the JSON constants above for a status code and a URL, using only string
     * comparison and no parsing. Both arguments must be non-null: stat is dereferenced first by
     * equals, and url by contains once the status checks fall through, so a null in either place
     * raises NullPointerException there. Each branch hands back a shared static String rather than
     * building a new one, and Strings are immutable, so no caller can change what another
     * receives.
     */
    public static <T> String buildResponse(String stat, String url) {
        // Status codes are compared exactly and case-sensitively, and only 01, 50 and 99
        // short-circuit here. Any other value, such as 00, an empty string or F00001, continues to
        // the URL tests, so buildResponse("00", "/app/getHydInfo.do") ends up returning
        // testResultList.
        if (stat.equals("01")) {
            // Returned whatever the URL is, even one that would match an endpoint below, because
            // this check comes first. The body is an empty object, so a screen that reads
            // body.list finds no list at all.
            return status01;
        } else if (stat.equals("50")) {
            // Request-error reply: stat 50 with an empty body, again chosen without looking at the
            // URL.
            return status50;
        } else if (stat.equals("99")) {
            // Operation-failed reply: stat 99 with an empty body. Past this point the status no
            // longer affects the result and only the URL selects the reply.
            return status99;
        }

        if (url.contains("/ksList")) {
            // Department tree for the medical-record module: three top-level departments, each
            // with four sub-departments in list1, and every sub-department carries startdt and
            // enddt.
            return ksList;
        } else if (url.contains("/searchDoc.do")) {
            // Doctor search results for one department. For the ordinary entries cliniclabel holds
            // 普通号, and for the expert entry it holds the doctor's own name; clinicclass separates
            // 普通 from 专家.
            return doctorList;
        } else if (url.contains("/hyList")){
            // Appointment-slot list: each entry carries visitdate, visittime, a charge string and
            // docname, while hosId and dept are identical across all three entries.
            return hyList;
        } else if (url.contains("/register.do")) {
            // Registration and booking share one reply, a tranId plus amt, so this branch and the
            // appoint.do branch below return the same constant. /registerFund.do does not match
            // here, because the character after /register is F rather than a dot, so it reaches
            // its own branch.
            return appoint;
        } else if (url.contains("/appoint.do")) {
            // Same appoint constant as above. /appointList.do is not caught here, since the
            // characters after /appoint are List rather than .do, so booking queries fall through
            // to the appointmentList branch further down.
            return appoint;
        } else if (url.contains("/registerFund.do")) {
            // A registerFund request gets the single-registration detail. Its body is the record
            // object itself, with no list wrapper, so code reading it must not look for body.list.
            return registrationDetail;
        } else if (url.contains("/ghList")){
            // Registration history with five records: the first four have refundflag 0 and the
            // last has 1, so both refund states appear in one list.
            return registrationList;
        } else if (url.contains("/ghAndTh")) {
            // Refund reply: the body's refundtype field holds a readable message rather than a
            // code, so it can be shown as is.
            return refundResult;
        } else if (url.contains("/appointList.do")){ // 预约挂号查询
            // Booking list. Its keys are camelCase (clinicLabel, deptName, visitDate, refundFlag),
            // unlike the lowercase keys in registrationList, and refundFlag is text (可取消 or 不可取消)
            // rather than 0 or 1, so the two lists need separate mappings.
            return appointmentList;
        } else if (url.contains("/getBillInfo.do")) {
            // Itemised bill: totalcharge 1219.47 is the sum of the three sheetfee values, 784.23 +
            // 435.24 + 0.00. Each sheet keeps its line items in list1, where cost 100.00 equals
            // amount 5 times price 20.00.
            return billList;
        }
        else if (url.contains("/getBillChargeList.do")) {
            // Payable bills across patients: totalcharge 200.00 is 100.00 + 100.00 from the two
            // sheetfee values. Unlike billList, each sheet here also names its hospital and
            // patient.
            return billChargeList;
        }
        else if (url.contains("/getAdmitInfo.do")){ // 查询住院患者
            // Inpatient summary as a flat body holding prepay and totalcharge strings. Its date
            // field writes month and day without zero padding, unlike most dates in these
            // payloads, so a strict fixed-width date parser would reject it.
            return admitInfo;
        } else if (url.contains("/getRecharge.do")){ // 住院押金充值
            // Deposit recharge reply with tranId and amt, the same body shape as the appoint
            // reply. /getRechargeList.do is not matched here, because the characters after
            // /getRecharge are List, not .do.
            return rechargeInfo;
        } else if (url.contains("/getRechargeList.do")){ // 查看住院押金充值记录
            // Deposit payment history: five entries, each with rcptno, a paydate holding both date
            // and time, and amount. The amounts total 2200, that is 200 plus four times 500.
            return rechargeList;
        } else if (url.contains("/getHydList.do")) {
            // Lab sheet list: status is either 已完成 or 未完成, and specimenname can be an empty
            // string, so display code has to cope with a blank value. reqdate and reportdate
            // include a time, while sampdate is a date only.
            return testList;
        } else if (url.contains("/getHydInfo.do")){ // 检验检查结果
            // Individual test results with reference text in ref and a flag. The first entry's
            // result 165 lies inside the 137-179 male range in ref and its flag is empty; the
            // third entry's 26 is below the 27~34 range and its flag is a down arrow. result is
            // text and may include notation besides digits, as in the second entry.
            return testResultList;
        } else if (url.contains("/getReportList.do")) {
            // Imaging report list; the key for the examination type is classs exactly as written,
            // so any mapping of this JSON must use that spelling.
            return reportList;
        } else if (url.contains("/getMediList.do")){ // 用药列表
            // Prescription list: four prescriptions, each with a prescid and a list1 of drug
            // lines, following the same nested list1 convention as billList.
            return mediList;
        } else if (url.contains("/getMediInfo.do")) {
            // Drug lines for one prescription as a bare list, whose entries have the same fields
            // as mediList's list1, so one entry mapper serves both.
            return mediInfo;
        }
        else if (url.contains("/getPdStatList.do")) {
            // Queue status: waitnum and waittime are strings, and waittime includes its unit text
            // (such as 30分钟), so getting minutes as a number means stripping that suffix first.
            return waitingList;
        } else if (url.contains("/searchPatientList.do")){ // 搜索用户列表
            // Linked patients: cardNo arrives already masked, and relationship gives each entry's
            // tie to the user as a text label.
            return patientList;
        } else if (url.contains("/searchCardList.do")){ // 搜索银行卡
            // Bank cards for payment, taken from the cardList constant above.
            return cardList;
        }
        else if (url.contains("/floorMsg.do")) {
            // Floor guide: eight floors from B1F to 7F, each with all its department names in one
            // space-separated floorContent string rather than an array. Splitting on a single
            // space gives an empty token for 1F, which has two consecutive spaces.
            return floorList;
        } else if (url.contains("/dhFloor.do"))
        {
            // Department location search: one flat result with building, floor, department name
            // and x and y values, all held as strings.
            return floorInfo;
        }
        else {
            // Fallback for any URL that matched nothing above: stat 00 with an empty body, so
            // callers get success with no data rather than an error document.
            return successEmpty;
        }
    }
}
