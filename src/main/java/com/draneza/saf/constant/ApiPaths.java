/*
 * Holds the relative request paths, service codes and the external storage root used when calling
 * the backend, along with two lookups that turn a request string into a user-facing message.
 * progressMessage picks the text shown while a request runs, and failureMessage picks the text
 * shown when it fails. Both test the request string with a chain of case-sensitive substring
 * checks, in a fixed order, and return the first hit. A path listed in one lookup but not the
 * other falls back to that lookup's generic default. Adding a constant here does not give it its
 * own message until a matching branch is added to each lookup.
 */
package com.draneza.saf.constant;

import android.os.Environment;

/**
 * All members are static and the class keeps no per-instance state, so every field is read through
 * the class name. The String fields with literal values are compile-time constants, while
 * externalStorageDir is computed at class initialization.
 */
public class ApiPaths {
    //用户注销
    public static final String logoutPath = "/loginOut.do";

    //无卡登录
    @Deprecated
    public static final String noCardLoginPath = "/noCardLoginZc.do";//此接口已停用
    /**
     * Both lookups check this path and map it to query wording: "正在查询..." while running and
     * "查询失败，请稍后重试。" on failure.
     */
    public static final String newLoginNoCardPath = "/newLoginNoCard.do";

    //发送验证码
    public static final String newLoginSendCodePath = "/newLoginSendCode.do";

    //验证验证码
    public static final String newLoginVerifyCodePath = "/newLoginYzCode.do";

    //银行卡查询
    public static final String searchCardListPath = "/searchCardList.do";

    //登录后短信息
    public static final String loginSendMsgPath = "/loginSendMsg.do";

    //查询医生
    public static final String searchDoctorPath = "/searchDoc.do";

    //预约挂号
    public static final String appointPath = "/appoint.do";

    //取消预约
    public static final String appointCancelPath = "/appointCancel.do";

    //预约列表
    public static final String appointListPath = "/appointList.do";

    //加载
    public static final String registerPath = "/register.do";

    //支付
    public static final String registerFundPath = "/registerFund.do";

    //待缴费信息
    public static final String getBillInfoPath = "/getBillInfo.do";

    //加载
    public static final String getBillChargePath = "/getBillCharge.do";

    //支付
    public static final String getBillChargeFundPath = "/getBillChargeFund.do";

    //缴费记录
    public static final String getBillChargeListPath = "/getBillChargeList.do";

    //住院押金信息
    public static final String getAdmitInfoPath = "/getAdmitInfo.do";

    //加载
    public static final String getRechargePath = "/getRecharge.do";

    //支付
    public static final String getRechargeFundPath = "/getRechargeFund.do";

    //押金缴纳记录
    public static final String getRechargeListPath = "/getRechargeList.do";

    //查询就诊人
    public static final String searchPatientListPath = "/searchPatientList.do";

    //添加就诊人
    public static final String findPatientPath = "/findPatient.do";

    //排队信息
    public static final String getPdStatListPath = "/getPdStatList.do";

    //楼层查询
    public static final String floorMsgPath = "/floorMsg.do";

    //导航
    public static final String dhFloorPath = "/dhFloor.do";

    //绑定etoken
    public static final String bindEtokenPath = "/bindEtoken";

    //发送验证码
    public static final String chkCodeSendPath = "/chkCodeSend";

    /**
     * 我的就诊
     */
    public static final String jiuzhenListPath = "/jiuzhenList";
    /**
     * Unlike the earlier block, paths from jiuzhenListPath down have no ".do" suffix. Because the
     * lookups match by substring, the exact spelling and suffix of each constant decide which
     * branch a request string hits.
     */
    public static final String jiuzhenDetailPath = "/jiuzhenDetail";

    //获取科室
    public static final String hdKsListPath = "/hdKsList";
    //获取号源
    public static final String hdHyListPath = "/hdHyList";
    //获取号源时间
    public static final String hdHyTimeListPath = "/hdHyTimeList";
    //生成挂号订单
    public static final String hdOrderCreatePath = "/hdOrderCreate";
    //获取头像
    public static final String getAvatarUrlPath = "/getavatarurl";
    //支付挂号订单
    public static final String hdOrderPayPath = "/hdOrderPay";
    //挂号订单列表
    public static final String hdOrderListPath = "/hdOrderList";
    //取消挂号订单
    public static final String hdOrderCancelPath = "/hdOrderCancel";
    //挂号查询
    public static final String hdRegisterQueryPath = "/hdRegisterQuery";
    //挂号登记
    public static final String hdRegisterPath = "/hdRegister";
    //已付费列表
    public static final String hdPayListPath = "/hdPayList";
    //已付费详情
    public static final String hdPayedDetailPath = "/hdPayedDetail";
    //处方单列表
    public static final String hdPrescriptionListPath = "/hdPrescriptionList";
    //处方单详情
    public static final String hdPrescriptionDetailPath = "/hdPrescriptionDetail";
    //生成缴费订单
    public static final String hdPayCreatePath = "/hdPayCreate";
    //缴费
    public static final String hdPaySubmitPath = "/hdPaySubmit";
    //查询就诊人信息
    public static final String hdjzMessageQueryPath = "/hdjzMessageQuery";
    //删除就诊人信息
    public static final String hdjzDeleteMessagePath = "/hdjzDeleteMessage";

    /**
     * 检验报告
     */
    //检验列表
    public static final String inspecListPath = "/inspecList";
    //检验列表详情
    public static final String inspecDetailPath = "/inspecDetail";

    //问卷调查
    public static final String surveyListPath = "/surveylist";
    /**
     * No branch in either lookup refers to surveyDetailPath or surveyListPath, so requests to them
     * show "正在载入..." and "加载失败，请稍后重试。".
     */
    public static final String surveyDetailPath = "/surveyDetail";

    //化验单列表
    public static final String getHydListPath = "/getHydList.do";

    //化验单详情
    public static final String getHydInfoPath = "/getHydInfo.do";

    //检查报告
    public static final String getReportListPath = "/getReportList.do";

    //处方单
    public static final String getMediListPath = "/getMediList.do";

    //处方单详情
    public static final String getMediInfoPath = "/getMediInfo.do";

    //图片列表
    public static final String getScrollImgListPath = "/getScrollImgList";
    //图片
    public static final String getScrollImgPath = "/getScrollImg";
    //挂号记录
    public static final String myHealthCardPath = "/myHealthCard";
    //获取列表
    public static final String getZdListPath = "/getZDList";
    //城市列表
    public static final String cityListPath = "/cityList";
    //医院列表
    public static final String hospitalListPath = "/hospitalList";
    //科室
    public static final String ksListPath = "/ksList";
    //号源
    public static final String hyListPath = "/hyList";
    //挂号订单
    public static final String ghOrderPath = "/ghOrder";
    //挂取号
    public static final String ghAndThPath = "/ghAndTh";
    /**
     * progressMessage maps this path to "正在查询挂号记录..." and failureMessage maps it to "查询失败，请稍后重试。".
     */
    public static final String ghListPath = "/ghList";
    /**
     * ghlistPath differs from ghListPath only in letter case. String.contains is case-sensitive,
     * so a request containing "/ghlist" does not match the ghListPath branch. If nothing else
     * matches, it gets the default messages.
     */
    public static final String ghlistPath = "/ghlist";
    //充值退款
    public static final String chongAndTuiOrderPath = "/chongAndTuiOrder";
    //充值
    public static final String orderPayPath = "/orderPay";


    //健康信息
    public static final String jcbgListPath = "/jcbgList";
    //关键字搜索
    public static final String jkcsListPath = "/jkcsList";
    /**
     * progressMessage gives this path "正在加载...", and failureMessage gives it "获取失败，请稍后重试。".
     */
    public static final String jkcsDetailPath = "/jkcsDetail";
    //疾病科普列表
    public static final String jkArticleListPath = "/jkArticleList";
    //签署协议
    public static final String jkcProtocolPath = "/jkcProtocol";

    //退款
    public static final String orderRepayPath = "/orderRepay";

    /**
     * 专属就诊卡服务相关接口
     */
    //卡信息查询
    public static final String cardlistQueryPath = "/cardlistQuery";


    //版本检测
    public static final String appUpdatePath = "/getAppUpdate.php";

    //挂号订单
    public static final String hdOrderPath = "/hdOrder";

    //draneza 路径前缀
    public static final String dranezaPathPrefix = "/draneza/";

    /**
     * comServiceCode3 and the other ten-character code strings below are plain values, not paths,
     * and neither lookup tests them.
     */
    public static final String comServiceCode3 = "1COM000003";
    /**
     * versionPath and getDesKeyPath are not checked by either lookup, so requests to them get the
     * default messages. The version check that does have its own text is appUpdatePath.
     */
    public static final String versionPath = "/version.do";
    /**
     * A request string containing this path matches no branch in either lookup and falls through
     * to the defaults.
     */
    public static final String getDesKeyPath = "/getDesKey.do";

    /**
     * This is a code string rather than a path, and neither lookup tests it.
     */
    public static final String sysServiceCode = "1SYS020005";
    //用户信息查询
    public static final String comServiceCode2 = "1COM000002";
    /**
     * commUserAppInfoPath has no branch in either lookup, so its messages are the defaults.
     */
    public static final String commUserAppInfoPath = "/commUserAppInfoQuery.do";

    //短信服务
    public static final String comServiceCode7 = "1COM000007";
    //校验短信验证码
    public static final String checkSmsVerifyCodePath = "/commCheckSMSVerifyCode.do";
    /**
     * agentsServiceCode holds the same string as citysServiceCode, so an equality comparison
     * between the two cannot tell them apart.
     */
    public static final String agentsServiceCode = "1BOM000001";
    //查询代理中心列表信息
    public static final String queryAgentsPath = "/queryAgents.do";
    /**
     * This value is identical to agentsServiceCode.
     */
    public static final String citysServiceCode = "1BOM000001";

    //查询城市列表信息
    public static final String queryCitysPath = "/queryCitys.do";
    //查询所有代理信息列表
    public static final String bomServiceCode2 = "1BOM000002";
    /**
     * queryAgentsPathAlt has the same value as queryAgentsPath, so a request built from either
     * constant produces the same string.
     */
    public static final String queryAgentsPathAlt = "/queryAgents.do";
    /**
     * 以下接口已停用
     */
    //开通专属就诊卡
    @Deprecated public static final String cardRegisterSearchPath = "/cardZcSearch.do";

    //修改密码
    @Deprecated public static final String editPasswordPath = "/editPsw.do";//此接口已停用

    /**
     * Although deprecated, this path is still checked early in progressMessage ("正在获取...") and
     * later in failureMessage ("获取失败，请稍后重试。").
     */
    @Deprecated public static final String cardRegisterSendMsgPath = "/cardZcSendMsg.do";

    /**
     * In failureMessage this path maps to "验证失败，请稍后重试。". It is tested there just after the two
     * registration-search paths, none of which contains "/cardZc.do".
     */
    @Deprecated public static final String cardRegisterPath = "/cardZc.do";


    /**
     * This is the second branch in both lookups and gives registration wording in each.
     */
    @Deprecated public static final String noCardRegisterSearchPath = "/noCardZcSearch.do";

    /**
     * Case matters here. "/cardZc.do" is not a substring of "/noCardZc.do" because of the capital
     * C, so each of the two paths reaches its own branch.
     */
    @Deprecated public static final String noCardRegisterPath = "/noCardZc.do";

    /**
     * Both lookups still test this deprecated path and give it the same wording as
     * cardRegisterSendMsgPath.
     */
    @Deprecated public static final String resendMsgPath = "/reSendMsg.do";

    /**
     * In both lookups this login path gets the same text as addImeiPath: "正在登录..." and
     * "登录失败，请稍后重试。".
     */
    public static final String newLoginAppPath = "/newLoginApp.do";

    /**
     * Requests to this path show login wording, because both lookups group it with
     * newLoginAppPath.
     */
    public static final String addImeiPath = "/addImei.do";

    /**
     * The literal uses "Usr", not "User". A request must contain exactly "/newLoginEditUsr.do" to
     * get the update wording.
     */
    public static final String newLoginEditUserPath = "/newLoginEditUsr.do";


    /**
     * This is evaluated once, when the class is initialized. The concatenation uses the
     * directory's path string and appends a trailing slash, so callers can add a file name
     * straight after it.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory() + "/";


    /**
     * Returns the text to show while the request in api is running. Each branch tests
     * api.contains(path) from top to bottom, and the first hit wins. Any string that contains the
     * path matches, whether it has a host prefix or "/draneza/" in front. Order matters when one
     * path is a substring of another. For example, "/draneza/getScrollImgList" also contains
     * "/getScrollImg", but getScrollImgListPath is tested first. A string such as
     * "/draneza/getBillChargeFund.do" passes the registerPath and registerFundPath tests without
     * matching, then hits getBillChargeFundPath and returns "正在支付...". If nothing matches, the
     * result is "正在载入...". api must be non-null, because calling contains on null throws
     * NullPointerException.
     */
    public static String progressMessage(String api){
        return api.contains(ApiPaths.cardRegisterSearchPath) ? "正在注册..." :
                api.contains(ApiPaths.noCardRegisterSearchPath) ? "正在注册..." :
                api.contains(ApiPaths.cardRegisterSendMsgPath) ? "正在获取..." :
                api.contains(ApiPaths.resendMsgPath) ? "正在获取..." :
                api.contains(ApiPaths.newLoginNoCardPath) ? "正在查询..." :
                api.contains(ApiPaths.newLoginSendCodePath) ? "正在发送..." :
                api.contains(ApiPaths.newLoginVerifyCodePath) ? "正在验证..." :
                api.contains(ApiPaths.loginSendMsgPath) ? "正在获取..." :
                api.contains(ApiPaths.cardRegisterPath) ? "正在验证..." :
                api.contains(ApiPaths.noCardRegisterPath) ? "正在验证..." :
                api.contains(ApiPaths.newLoginAppPath) ? "正在登录..." :
                api.contains(ApiPaths.addImeiPath) ? "正在登录..." :
                api.contains(ApiPaths.newLoginEditUserPath) ? "正在更新..." :
                api.contains(ApiPaths.logoutPath) ? "正在退出..." :
                api.contains(ApiPaths.editPasswordPath) ? "正在修改..." :
                api.contains(ApiPaths.noCardLoginPath) ? "正在查询..." :
                api.contains(ApiPaths.searchCardListPath) ? "正在查询银行卡..." :
                api.contains(ApiPaths.searchPatientListPath) ? "正在查询就诊人..." :
                api.contains(ApiPaths.findPatientPath) ? "正在添加就诊人..." :
                api.contains(ApiPaths.ksListPath) ? "正在查询科室..." :
                api.contains(ApiPaths.searchDoctorPath) ? "正在查询医生..." :
                api.contains(ApiPaths.hyListPath) ? "正在查询号源..." :
                api.contains(ApiPaths.ghListPath) ? "正在查询挂号记录..." :
                api.contains(ApiPaths.appointPath) ? "正在预约..." :
                api.contains(ApiPaths.appointCancelPath) ? "正在取消..." :
                api.contains(ApiPaths.appointListPath) ? "正在查询..." :
                api.contains(ApiPaths.registerPath) ? "正在载入..." :
                api.contains(ApiPaths.registerFundPath) ? "正在支付..." :
                api.contains(ApiPaths.getBillChargeFundPath) ? "正在支付..." :
                api.contains(ApiPaths.getRechargeFundPath) ? "正在支付..." :
                api.contains(ApiPaths.ghAndThPath) ? "正在操作，请稍候..." :
                api.contains(ApiPaths.getBillInfoPath) ? "正在查询待缴费项目..." :
                api.contains(ApiPaths.getBillChargeListPath) ? "正在查询缴费记录..." :
                api.contains(ApiPaths.getBillChargePath) ? "正在载入..." :
                api.contains(ApiPaths.getPdStatListPath) ? "正在查询排队信息..." :
                api.contains(ApiPaths.dhFloorPath) ? "正在查询科室位置..." :
                api.contains(ApiPaths.getHydListPath) ? "正在查询化验单..." :
                api.contains(ApiPaths.getHydInfoPath) ? "正在查询详情..." :
                api.contains(ApiPaths.getReportListPath) ? "正在查询检查报告..." :
                api.contains(ApiPaths.getMediListPath) ? "正在查询处方..." :
                api.contains(ApiPaths.getMediInfoPath) ? "正在查询用药说明..." :
                api.contains(ApiPaths.getAdmitInfoPath) ? "正在查询住院押金信息..." :
                api.contains(ApiPaths.getRechargeListPath) ? "正在查询押金缴纳记录..." :
                api.contains(ApiPaths.appUpdatePath) ? "正在进行版本检测..." :
                api.contains(ApiPaths.myHealthCardPath) ? "正在查询挂号记录..." :
                api.contains(ApiPaths.getZdListPath) ? "正在获取列表..." :
                api.contains(ApiPaths.hospitalListPath) ? "正在获取医院列表..." :
                api.contains(ApiPaths.jkcsListPath) ? "正在搜索关键字..." :
                api.contains(ApiPaths.chongAndTuiOrderPath) ? "正在生成订单..." :
                api.contains(ApiPaths.orderPayPath) ? "正在充值..." :
                api.contains(ApiPaths.cardlistQueryPath) ? "获取信息中..." :
                api.contains(ApiPaths.chkCodeSendPath) ? "正在获取验证码..." :
                api.contains(ApiPaths.orderRepayPath) ? "正在申请退款..." :
                api.contains(ApiPaths.jkcsDetailPath) ? "正在加载..." :
                api.contains(ApiPaths.jcbgListPath) ? "正在获取健康信息..." :
                api.contains(ApiPaths.cityListPath) ? "正在获取城市信息..." :
                api.contains(ApiPaths.jkArticleListPath) ? "获取信息中..." :
                api.contains(ApiPaths.jiuzhenListPath) ? "正在查询就诊记录..." :
                api.contains(ApiPaths.jiuzhenDetailPath) ? "正在查询就诊明细记录..." :
                api.contains(ApiPaths.ghOrderPath) ? "正在生成挂号订单..." :
                api.contains(ApiPaths.getScrollImgListPath) ? "正在获取图片..." :
                api.contains(ApiPaths.jkcProtocolPath) ? "正在提交..." :
                api.contains(ApiPaths.getScrollImgPath) ? "正在获取图片..." :
                api.contains(ApiPaths.getAvatarUrlPath) ? "正在获取头像..." :
                api.contains(ApiPaths.bindEtokenPath) ? "正在绑定etoken..." :
                api.contains(ApiPaths.hdPayListPath) ? "正在获取..." :
                api.contains(ApiPaths.hdPrescriptionListPath) ? "正在获取..." :
                api.contains(ApiPaths.hdOrderListPath) ? "正在获取..." :
                api.contains(ApiPaths.hdPayCreatePath) ? "正在生成订单..." :
                api.contains(ApiPaths.hdRegisterQueryPath) ? "正在查询..." :
                api.contains(ApiPaths.hdjzMessageQueryPath) ? "正在查询就诊人信息..." :
                api.contains(ApiPaths.hdPayedDetailPath) ? "正在获取..." :
                "正在载入...";
    }

    /**
     * Returns the failure text for the request in api. It uses the same first-match substring
     * chain as progressMessage, but with its own branch order and its own path set. hdHyListPath
     * and hdHyTimeListPath have branches only here. hdPayListPath, hdPayCreatePath and
     * hdPayedDetailPath have branches only in progressMessage, so their failures fall to
     * "加载失败，请稍后重试。". Order decides which text appears for overlapping paths. A request containing
     * "/getScrollImgList" hits its own branch and returns "获取图片失败，请稍后重试。" before the
     * getScrollImgPath branch, which would give "图片获取失败，请稍后重试。". A null api throws
     * NullPointerException on the first contains call.
     */
    public static String failureMessage(String api){
        return api.contains(ApiPaths.cardRegisterSearchPath) ? "注册失败，请稍后重试。" :
                api.contains(ApiPaths.noCardRegisterSearchPath) ? "注册失败，请稍后重试。" :
                api.contains(ApiPaths.cardRegisterPath) ? "验证失败，请稍后重试。" :
                api.contains(ApiPaths.noCardRegisterPath) ? "验证失败，请稍后重试。" :
                api.contains(ApiPaths.newLoginNoCardPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.newLoginSendCodePath) ? "发送失败，请稍后重试。" :
                api.contains(ApiPaths.newLoginVerifyCodePath) ? "验证失败，请稍后重试。" :
                api.contains(ApiPaths.newLoginAppPath) ? "登录失败，请稍后重试。" :
                api.contains(ApiPaths.addImeiPath) ? "登录失败，请稍后重试。" :
                api.contains(ApiPaths.newLoginEditUserPath) ? "更新失败，请稍后重试。" :
                api.contains(ApiPaths.logoutPath) ? "退出失败，请稍后重试。" :
                api.contains(ApiPaths.editPasswordPath) ? "修改失败，请稍后重试。" :
                api.contains(ApiPaths.noCardLoginPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.searchCardListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.searchPatientListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.findPatientPath) ? "添加失败，请稍后重试。" :
                api.contains(ApiPaths.ksListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.searchDoctorPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.appointPath) ? "预约失败，请稍后重试。" :
                api.contains(ApiPaths.appointCancelPath) ? "取消失败，请稍后重试。" :
                api.contains(ApiPaths.appointListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.hyListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.ghListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.registerPath) ? "加载失败，请稍后重试。" :
                api.contains(ApiPaths.registerFundPath) ? "支付失败，请稍后重试。" :
                api.contains(ApiPaths.getBillChargeFundPath) ? "支付失败，请稍后重试。" :
                api.contains(ApiPaths.getRechargeFundPath) ? "支付失败，请稍后重试。" :
                api.contains(ApiPaths.ghAndThPath) ? "操作失败，请稍后重试。" :
                api.contains(ApiPaths.getBillInfoPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getBillChargeListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getBillChargePath) ? "加载失败，请稍后重试。" :
                api.contains(ApiPaths.getPdStatListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.dhFloorPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getHydListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getHydInfoPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getReportListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getMediListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getMediInfoPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getAdmitInfoPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.getRechargeListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.cardRegisterSendMsgPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.resendMsgPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.loginSendMsgPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.appUpdatePath) ? "版本检测失败，请稍后重试。" :
                api.contains(ApiPaths.myHealthCardPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.getZdListPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.getZdListPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.hospitalListPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.jkcsListPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.chongAndTuiOrderPath) ? "操作失败，请稍后重试。" :
                api.contains(ApiPaths.orderPayPath) ? "充值失败，请稍后重试。" :
                api.contains(ApiPaths.cardlistQueryPath) ? "信息失败，请稍后重试。" :
                api.contains(ApiPaths.chkCodeSendPath) ? "获取验证码失败，请稍后重试。" :
                api.contains(ApiPaths.orderRepayPath) ? "退款失败，请稍后重试。" :
                api.contains(ApiPaths.jkcsDetailPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.cityListPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.jkArticleListPath) ? "获取失败，请稍后重试。" :
                api.contains(ApiPaths.jiuzhenListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.jiuzhenDetailPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.ghOrderPath) ? "订单生成失败，请稍后重试。" :
                api.contains(ApiPaths.getScrollImgListPath) ? "获取图片失败，请稍后重试。" :
                api.contains(ApiPaths.jkcProtocolPath) ? "签署失败，请稍后重试。" :
                api.contains(ApiPaths.getScrollImgPath) ? "图片获取失败，请稍后重试。" :
                api.contains(ApiPaths.getAvatarUrlPath) ? "头像获取失败，请稍后重试。" :
                api.contains(ApiPaths.bindEtokenPath) ? "绑定失败，请稍后重试。" :
                api.contains(ApiPaths.hdHyListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.hdPrescriptionListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.hdOrderListPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.hdRegisterQueryPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.hdjzMessageQueryPath) ? "查询失败，请稍后重试。" :
                api.contains(ApiPaths.hdHyTimeListPath) ? "查询失败，请稍后重试。" :
                "加载失败，请稍后重试。";
    }
}
