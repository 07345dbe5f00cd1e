#!/usr/bin/env python3
"""Regenerates the generated parts of stubs/server/seed.json from the app's code:
  - "formRules": one FormValidate row for every (FormCode, FieldCode) pair the code queries
    (FormValidateNewDataUtils.query*, RegexUtils.*, DaoUtils.setHint), with a place holder,
    MaxLength > 0, a Regex that fits the field (mobile, landline, e-mail, licence, money, ...) and
    Required where the screens need the value (NEEDED);
  - "permissions": one open row for every key in PermissionInfromation.
Everything else in seed.json is hand-written and kept as it is.
The area seeds (seed-instalments.json, seed-appointments.json) replace some rows by their ID: keep those IDs in step with
the rows generated here.
Run from the repository root:  python3 stubs/server/gen_seed.py
"""
import json
import os
import re
import sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')
SRC = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'quasaria', 'clinic')
SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json')

# methods whose first two arguments are (formCode, fieldCode)
FORM_FIELD = set('''queryForHint queryForMaxLength queryForEmptyToast queryForIsRequired queryForMaxValue
queryForMsgMaxLenthToast queryForMinLength queryForMinLengthToast queryForMaxToast queryForMsgMinLenthToast
queryForRegx queryForRegxToast queryForMinValue queryForMinValueToast queryForMoneyMaxToast queryForMaxValueToast
isEmptyParmaeters isMathches setHint setMaxLength getMaxValue getMaxValueForToast getMinValueForToast
getEmptyValueForToast isMinLength'''.split())
NOT_WRAPPERS = set('''putString getString put putExtra putInt putBoolean getInt getBoolean equals get
i e d w v setText startsWith contains add append format parse getStringExtra getIntExtra putSerializable
putParcelable putParcelableArrayList putParcelableArrayListExtra putStringArrayList'''.split())

ARG = r'\s*("(?:[^"\\]|\\.)*"|[A-Za-z_][\w.]*)\s*'
CALL = re.compile(r'\b(\w+)\(' + ARG + ',' + ARG + r'([,)])')
# RegexUtils' members take (formCode, fieldCode, view); the activities' own 2-argument wrappers of
# the same names take (fieldCode, view)
THREE_ARGS = set('isEmptyParmaeters isMathches setHint setMaxLength isMinLength'.split())
DAO_HINT = re.compile(r'DaoUtils\.setHint\(\s*[^,()]+,' + ARG + ',' + ARG + r'\)')
CONST = re.compile(r'\bString\s+(\w+)\s*=\s*"([^"]*)"\s*;')
WRAP = re.compile(r'\b(\w+)\(\s*"([A-Z][A-Za-z0-9_]{1,40})"\s*,')


def resolve(tok, consts):
    if tok.startswith('"'):
        return tok[1:-1]
    name = tok.split('.')[-1]
    return consts.get(name)


def scan():
    pairs = {}
    wrapped = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith('.java'):
                continue
            text = open(os.path.join(d, f), encoding='utf-8').read()
            consts = dict(CONST.findall(text))
            open_forms = set()
            for m in CALL.finditer(text):
                if m.group(1) not in FORM_FIELD:
                    continue
                if m.group(1) in THREE_ARGS and m.group(4) != ',':
                    continue
                form, field = resolve(m.group(2), consts), resolve(m.group(3), consts)
                if not form or not re.match(r'^[A-Za-z_]+$', form):
                    continue
                if field:
                    pairs.setdefault((form, field), field)
                    wrapped.discard((form, field))
                else:
                    open_forms.add(form)
            for m in DAO_HINT.finditer(text):
                form, field = resolve(m.group(1), consts), resolve(m.group(2), consts)
                if form and field:
                    pairs.setdefault((form, field), field)
            if open_forms:
                # the field code is a parameter of a wrapper in this file: take the literals the
                # file passes first to its own calls
                for m in WRAP.finditer(text):
                    if m.group(1) in NOT_WRAPPERS:
                        continue
                    for form in open_forms:
                        if (form, m.group(2)) not in pairs:
                            wrapped.add((form, m.group(2)))
                            pairs[(form, m.group(2))] = m.group(2)
    # a form code that a file passes first to its calls is no field
    forms = {form for form, _ in pairs}
    return {k: v for k, v in pairs.items() if k not in wrapped or k[1] not in forms}


NAMES = {
    'Tel': '手机号', 'Phone': '电话', 'UserName': '用户名', 'Password': '密码', 'Pwd': '密码',
    'NewPwd': '新密码', 'ConfirmPwd': '确认密码', 'OldPwd': '原密码', 'Name': '姓名',
    'PatientName': '患者姓名', 'WorkerName': '员工姓名', 'HospitalName': '诊所名称', 'Email': '邮箱',
    'VerificationCode': '短信验证码', 'ImageVerificationCode': '图形验证码', 'CheckCode': '图形验证码',
    'IDCard': '身份证号', 'IdCard': '身份证号', 'IDNumber': '身份证号', 'IdNumber': '身份证号',
    'IdentityCard': '身份证号', 'Age': '年龄', 'Address': '地址', 'Note': '备注', 'Remark': '备注',
    'Content': '内容', 'Title': '标题', 'Money': '金额', 'Price': '价格', 'Amount': '金额',
    'QQ': 'QQ号', 'WeChat': '微信号', 'Number': '数量', 'InvitationCode': '邀请码', 'VisitTime': '就诊时间',
    'BankCard': '银行卡号', 'BankCardNo': '银行卡号', 'CardNo': '卡号', 'TypeName': '类别名称',
    'DoctorCode': '医生', 'Mail': '邮箱', 'AreaCode': '区号', 'MembershipCardNumber': '会员卡号',
    'IDCardPic_Front': '身份证正面照', 'IDCardPic_Back': '身份证反面照', 'IDCardPic_InHand': '手持身份证照',
    'GroupPhoto': '就诊人合照', 'ShowTeethPhoto': '申请人露齿照', 'MedicaltPhoto': '医疗确认照',
    'NurseCode': '护士', 'Aim': '就诊事项', 'BirthDate': '出生日期', 'DcoctorCode': '医生', 'DoctorID': '医生',
    'PatientCode': '病历号', 'Date': '就诊日期', 'EndTime': '就诊时间', 'FirstDate': '首诊日期',
    'FirstDoctor': '首诊医生', 'IntentionDoctorCode': '意向医生', 'Introducer': '介绍人', 'PatientsWith': '患者来源',
    'RelationCode': '个人标签', 'Image': '头像', 'HeadImageUrl': '头像', 'WeiXin': '微信号', 'Weixin': '微信号',
    'Weibo': '微博', 'Company': '公司', 'CallInRecord': '来访记录', 'InterviewDate': '回访日期',
    'PatientType': '治疗项目', 'PatientWiths': '来源', 'SalesPerson': '销售', 'SalesLead': '销售线索',
    'InterviewPlan': '回访计划', 'DoctorAdvice': '医嘱', 'ZS': '主诉', 'XBS': '现病史', 'JWS': '既往史', 'JC': '检查',
    'XGJC': '相关检查', 'ZD': '诊断', 'ZLJH': '治疗计划', 'ZL': '治疗', 'NewPassword': '新密码',
    'ConfirmPassword': '确认密码', 'CouponContent': '使用须知', 'CouponInstruction': '使用说明', 'CouponPwd': '核销码',
    'IsSendSMS': '发送短信通知', 'LimitCount': '领用张数', 'ProcessNum': '加工数量', 'HospitalLogo': '诊所Logo',
    'IconUrl': '图标', 'AmountApp': '申请额度', 'BankCode': '开户银行', 'CustomerRealName': '真实姓名',
    'Mobile': '手机号', 'PatientRelation': '与就诊人关系', 'TotalAmount': '治疗费用', 'KinName': '直系亲属姓名',
    'KinTelephone': '直系亲属电话', 'KinRelation': '与直系亲属关系', 'EmergencyContactName': '紧急联系人姓名',
    'EmergencyTelephone': '紧急联系人电话', 'EmergencyRelation': '与紧急联系人关系', 'CompanyName': '单位名称',
    'CompanyAddress': '单位地址', 'CompanyTelephone': '单位电话', 'CompanyDepartment': '所在部门',
    'CompanyProperty': '单位性质', 'Salary': '月收入', 'IncomeSource': '收入来源', 'EmploymentStatus': '就业状况',
    'HighestDegree': '教育程度', 'HousingProperty': '住房性质', 'MaritalStatus': '婚姻状况',
    'ContacterName': '联系人姓名', 'Area': '所在地区', 'ContactList': '联系人', 'ReworkReason': '返工原因',
    'DayNum': '加工天数', 'ReferrerId': '推荐人', 'Province': '省份', 'City': '城市', 'RegCode': '邀请码',
    'PlayerID': '参与人', 'TimeType': '提醒方式',
    # names that differ by form
    ('CallIn', 'Result'): '来访结果', ('Interview', 'Result'): '回访结果', ('CaseTemplateType', 'Type'): '模板类型',
}

# the fields a form's screens parse, unbox or upload, or that its record means nothing without,
# each with the name the screen's message gives it
NEEDED = {
    'Bill': 'PatientID:患者 BillTime:账单日期',
    'BindEmail': 'Email:邮箱',
    'BindMemberShipCard': 'MembershipCardNumber:会员卡号',
    'Booking': 'Date:就诊日期 EndTime:就诊时间',
    'Case': 'PatientCode:患者',
    'CashOut': 'PatientID:患者 RechargeTime:提现日期 ID:支付方式',
    'ChangePointBalance': 'NewBalance:积分',
    'ChangeState_UploadImg': 'VisitTime:就诊时间 ImgUrl:图片',
    'ContactsGroup': 'GroupName:群组名称',
    'Coupon': 'CouponName:优惠券名称 CouponBeginTime:生效日期 CouponEndTime:过期日期 CouponNumber:发放总量 '
              'CouponColor:优惠券颜色 CouponDetails:优惠详情 Setting:领取设置',
    'CreateProcess': 'VisitingTime:就诊日期 DoctorID:医生 ProcessCompanyId:加工单位',
    'Hospital': 'Address:诊所地址 Tel:诊所电话 ContactPerson:联系人',
    'HospitalAuthentication': 'BusinessLicenseName:营业执照名称 BusinessLicenseNumber:执照号码 BusinessLicenseImage:执照照片 '
                              'ProposerName:申请人 Tel:手机号 Mail:邮箱 Address:详细地址',
    'IncomeAndExpenses': 'Money:金额 Type:类别 ID:收支方式 HandlerID:经手人 CreateTime:收入时间 ExpensesTime:支出时间',
    'Interview': 'PatientID:患者 InterviewWorkerIDList:回访人 InterviewDate:回访日期 Content:回访内容',
    'InterviewPlan': 'PatientID:患者 InterviewWorkerIDList:回访人 InterviewType:回访类型',
    'InterviewTemplate': 'Name:模板名称 Content:模板内容',
    'LoveTeethSetStepsOne': 'BankCard:银行卡号',
    'MessageTemplate': 'TypeCode:模板类型 SMSName:模板名称 SMSContent:短信内容',
    'ProcessCompany': 'Name:单位名称',
    'ProcessSent': 'ExpressCode:加工单号 ContactID:联系人',
    'Recharge': 'PatientID:患者 Money:充值金额 RechargeTime:充值日期',
    'SalesLead': 'PatientId:患者 Status:跟进状态',
    'Schedule': 'Name:日程主题 StartTime:开始时间 EndTime:结束时间',
}
NEEDED = {(f, x.split(':')[0]): x.split(':')[1] for f, v in NEEDED.items() for x in v.split()}
PICKED = re.compile(r'(ID|Id|Type|Status|Time|Date|Url|Image|Color|List|PatientCode|TypeCode)$')  # chosen, not typed

RX_TEL = r'^1[3-9]\d{9}$'
RX_PWD = r'^[A-Za-z0-9_~!@#$%^&*.]{6,20}$'
RX_ID = r'^(\d{15}|\d{17}[\dXx])$'
RX_MAIL = r'^[\w.+-]+@[\w-]+(\.[\w-]+)+$'
RX_QQ = r'^[1-9]\d{4,11}$'
RX_MONEY = r'^\d{1,8}(\.\d{1,2})?$'


def rule(form, field, rid, landline=()):
    low = field.lower()
    name = NEEDED.get((form, field), NAMES.get((form, field), NAMES.get(field, field)))
    r = {'ID': rid, 'FormCode': form, 'FieldCode': field, 'FieldName': name,
         'PlaceHolder': '请输入{0}', 'Required': False, 'RequiredMessage': '{0}不能为空',
         'MaxLength': 50, 'MaxLengthMessage': '{0}不能超过{1}个字符', 'MinLength': 0,
         'MinLengthMessage': '{0}不能少于{1}个字符', 'Max': '', 'MaxMessage': '{0}超出了最大值',
         'Min': '', 'MinMessage': '{0}低于最小值', 'RangeType': 0, 'EqualTo': '', 'EqualToMessage': '',
         'Regex': '', 'RegexMessage': '{0}格式不正确', 'Remote': '', 'RemoteMessage': '', 'Inherit': False,
         'EditTime': '2024-01-01T08:00:00.000', 'Enabled': True}
    if re.search(r'[^\x00-\x7f]', field):          # DaoUtils.setHint passes the Chinese FieldName
        pass
    elif form == 'ProcessCompany' and field == 'Phone':  # a landline after its AreaCode, or a mobile
        r.update(MaxLength=11, MinLength=7, Regex=r'^(\d{7,8}|1[3-9]\d{9})$', RegexMessage='请输入正确的{0}')
    elif form == 'Hospital' and field == 'Tel':  # the clinic's phone in its 11-character field: a mobile or a landline with its area code
        r.update(MaxLength=11, MinLength=7, Regex=r'^(1[3-9]\d{9}|0\d{2,3}-?\d{7,8})$', RegexMessage='请输入正确的{0}')
    elif low == 'areacode':
        r.update(MaxLength=4, MinLength=3, Regex=r'^0\d{2,3}$', RegexMessage='请输入正确的{0}')
    elif field == 'Phone' and form in landline:  # a landline's number, after its area code in a field of its own
        r.update(FieldName='座机号', MaxLength=8, MinLength=7, Regex=r'^\d{7,8}$', RegexMessage='请输入正确的{0}')
    elif low in ('tel', 'phone', 'mobile', 'newtel', 'contacttel', 'patienttel') or low.endswith('tel'):
        r.update(MaxLength=11, MinLength=11, Regex=RX_TEL, RegexMessage='请输入正确的{0}')
    elif 'pwd' in low or 'password' in low:
        r.update(MaxLength=20, MinLength=6, Regex=RX_PWD, RegexMessage='{0}为6-20位字母、数字或符号')
        if 'confirm' in low:
            r.update(EqualTo='Pwd', EqualToMessage='两次输入密码不一致')
    elif 'idcard' in low or 'idnumber' in low or 'identity' in low:
        r.update(MaxLength=18, Regex=RX_ID)
    elif 'mail' in low:
        r.update(MaxLength=50, Regex=RX_MAIL)
    elif 'licensenumber' in low:  # the unified social credit code, or an old 15-digit registration number
        r.update(MaxLength=18, Regex=r'^([0-9A-HJ-NPQRTUWXY]{18}|\d{15})$', RegexMessage='请输入正确的{0}')
    elif low == 'qq':
        r.update(MaxLength=12, Regex=RX_QQ)
    elif low in ('verificationcode', 'checkcode'):
        # the app checks the 4-digit image code and the 6-digit SMS code with both rules
        r.update(MaxLength=6, MinLength=4, Regex=r'^\d{4,6}$')
    elif low in ('imageverificationcode', 'captcha', 'catpchaimagecode'):
        r.update(MaxLength=4, MinLength=4, Regex=r'^\d{4}$')
    elif low == 'age':
        r.update(MaxLength=3, Max='150', Min='0', MaxMessage='{0}不能大于150', Regex=r'^\d{1,3}$')
    elif 'time' in low or 'date' in low:
        r.update(MaxLength=30, Max='Now', MaxMessage='{0}不能晚于今天')
    elif re.search(r'money|price|amount|cost|fee|balance|discount|salary', low):
        r.update(MaxLength=11, Max='99999999', Min='0', MaxMessage='{0}不能大于99999999', Regex=RX_MONEY)
    elif re.search(r'count|(?<!card)number$|num$', low):
        r.update(MaxLength=8, Max='99999999', Min='0', MaxMessage='{0}不能大于99999999', Regex=r'^\d+$')
    elif re.search(r'note|remark|content|address|describe|description|memo|detail|text|template', low):
        r.update(MaxLength=200)
    elif low == 'invitationcode':
        r.update(MaxLength=20)
    account = form in ('Login', 'Register', 'FindPassword', 'ChangePassword') and field in (
        'UserName', 'Password', 'Tel', 'Pwd', 'ConfirmPwd', 'NewPwd', 'OldPwd', 'VerificationCode',
        'ImageVerificationCode', 'CheckCode', 'Name', 'HospitalName')
    if not r['Regex']:
        # every rule carries a pattern: the app matches the whole text against it
        r['Regex'] = r'^[\s\S]*$'
    if account or field in ('Name', 'PatientName', 'WorkerName', 'HospitalName', 'Title', 'TypeName'):
        r['Required'] = True
        if r['MinLength'] == 0:
            r['MinLength'] = 1
    elif (form, field) in NEEDED:
        r['Required'] = True
        if PICKED.search(field):
            r.update(PlaceHolder='请选择{0}', RequiredMessage='请选择{0}')
    return r


def permissions():
    text = open(os.path.join(SRC, 'avtivity', 'home', 'bean', 'PermissionInfromation.java'), encoding='utf-8').read()
    keys = []
    for k in re.findall(r'String\s+\w+\s*=\s*"([A-Za-z]+)"', text):
        if k not in keys:
            keys.append(k)
    return [{'Key': k, 'HasPermission': True, 'Type': 0, 'Closed': False, 'Title': '', 'Message': ''} for k in keys]


def main():
    seed = json.load(open(SEED, encoding='utf-8'))
    pairs = scan()
    landline = {form for form, field in pairs if field == 'AreaCode'}
    rows = [rule(form, field, i + 1, landline) for i, (form, field) in enumerate(sorted(pairs))]
    seed['formRules'] = rows
    seed['permissions'] = permissions()
    with open(SEED, 'w', encoding='utf-8') as out:
        json.dump(seed, out, ensure_ascii=False, indent=1)
        out.write('\n')
    print('formRules: %d rows, permissions: %d keys' % (len(rows), len(seed['permissions'])), file=sys.stderr)


if __name__ == '__main__':
    main()
