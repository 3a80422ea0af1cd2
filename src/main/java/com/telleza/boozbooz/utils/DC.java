/*
 * Supplies the app's starting data through two static methods that share no state and may run in
 * either order. excute builds thirty-five Bank objects from hard-coded strings in a local list and
 * hands the whole list to dbQuery.saveBankList in a single call. initSetting opens the private
 * SharedPreferences file application_setting, stages eight default values in one editor and
 * commits them together. Both write their full set on every call, and neither reads what is
 * already stored before writing.
 */
package com.telleza.boozbooz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telleza.boozbooz.models.Bank;

import java.util.ArrayList;
import java.util.List;

//Provide default data and setting of application
public class DC {

    //Save the default list of banks
    public static void excute() {

        // The list is local and created on each call, so nothing is kept between calls; ArrayList
        // preserves insertion order, which is the order in which the entries reach saveBankList.
        List<Bank> mBanks = new ArrayList<>();
        // Each entry passes eleven String arguments to the Bank constructor by position. Since
        // every argument has the same type, two swapped values would still compile, so an edit
        // must keep each value in its slot. Some slots carry several values joined by hyphens
        // inside one string, and the tenth argument is the text "true", not a boolean, in all
        // thirty-five entries.
        mBanks.add(new Bank("ملی","603799","0212784","*717#","200044-20004000","https://ebank.bmi.ir/mbsweb/bankmelli/login.aspx","https://ebank.bmi.ir/mbsweb/bankmelli/login.aspx","meli_logo","meli","true","https://bmi.ir/fa/shaba/"));
        mBanks.add(new Bank("ملت","610433-991975","0218132","*712#","20003304-200033-30007505-30007501","https://ebanking.bankmellat.ir/ebanking/","https://ebanking.bankmellat.ir/ebanking/","melat_logo","melat","true","https://ebanking.bankmellat.ir/ebanking/produceShebaCode.bm"));
        mBanks.add(new Bank("مسکن","628023","02164096","*714#","10002503","https://ib.bank-maskan.ir/fa/Users/LoginPage.aspx?ReturnUrl=%2f","https://ib.bank-maskan.ir/fa/Users/LoginPage.aspx?ReturnUrl=%2f","maskan_logo","maskan","true","https://epayment.bank-maskan.ir/banking/shebainquery.aspx"));
        mBanks.add(new Bank("تجارت","627353","02181277","","100080","https://pg.tejaratbank.ir/paymentGateway/moneyTransferLogin","https://pg.tejaratbank.ir/paymentGateway/moneyTransferLogin","tejarat_logo","tejarat","true","https://www.tejaratbank.ir/web_directory/1835-Get-the-sheba-code.html"));
        mBanks.add(new Bank("کشاورزی","603770-639217","02122901500","*730#","300081301","https://ib.bki.ir/pid2.lmx","https://ib.bki.ir/pid2.lmx","keshavarzi_logo","keshavarzi","true","https://ib.bki.ir/pid40.lmx"));
        mBanks.add(new Bank("پاسارگارد","502220-639347","02182891999","*720#","1000900-30009000-20009000","https://ib.bpi.ir/","https://ib.bpi.ir/","pasargard_logo","pasargard","true","https://www.bpi.ir/sheba"));
        mBanks.add(new Bank("پارسیان","622106-627884-639194","02184841000","*708#","300054-200082-500024","https://ipb.parsian-bank.ir/webbank/login.html","https://ipb.parsian-bank.ir/webbank/login.html","parsian_logo","parsian","true","https://www.parsian-bank.ir/portal/home/default.aspx?categoryid=e8bb0819-ee37-4ff2-a0d2-81d53fb258f8"));
        mBanks.add(new Bank("سپه","589210","02164058","","200015","https://www.ebanksepah.ir/","https://www.ebanksepah.ir/","sepah_logo","sepah","true","https://www.ebanksepah.ir/"));
        mBanks.add(new Bank("رفاه","589463","0218525","","300066","https://www.rb24.ir/login.html","https://www.rb24.ir/login.html","refah_logo","refah","true","http://www.refah-bank.ir/Default-1625.aspx"));
        // Here the sixth and seventh arguments differ, as they also do for two later entries; in
        // the rest of the list those two slots hold the same string.
        mBanks.add(new Bank("توسعه تعاون","502908","0218922","*729#","20006438","https://epayment.ttbank.ir/PayOrder.aspx","https://epayment.ttbank.ir/BalanceInquiry.aspx","tavon_logo","tavon","true","http://www.ttbank.ir/sheba/formsheba"));
        mBanks.add(new Bank("سینا","639346","02182487","*727#","300028","https://sina24h.com/CustomerService2/viewLogin.html","https://sina24h.com/CustomerService2/viewLogin.html","sina_logo","sina","true","https://www.sinabank.ir/web_directory/620-%D8%AA%D8%A8%D8%AF%DB%8C%D9%84-%D8%B4%D9%85%D8%A7%D8%B1%D9%87-%D8%B3%DB%8C%D9%86%D8%A7-%DA%A9%D8%A7%D8%B1%D8%AA-%D8%B4%D8%A8%D8%A7.html"));
        mBanks.add(new Bank("قوامین","639599","02184270","","100022","https://ib.ghbi.ir/login/auth;jsessionid=BZ3xXL6f9MGLcs1Bqtkd7bKDx10ynNtBsLhDRFvTGJy7835xCfXJ%21959212901","https://ib.ghbi.ir/login/auth;jsessionid=BZ3xXL6f9MGLcs1Bqtkd7bKDx10ynNtBsLhDRFvTGJy7835xCfXJ%21959212901","ghavamin_logo","ghavamin","true","http://www.ghbi.ir/fa/electronic-banking/services/sheba-num/"));
        mBanks.add(new Bank("مهر","606373","02182470","","30008528","https://modern.qmbi24.com/webbank/login/loginPage.action","https://modern.qmbi24.com/webbank/login/loginPage.action","mehr_logo","mehr","true","https://www.qmb.ir/Index.aspx?page_=form&lang=1&sub=0&tempname=Sheba&PageID=83&isPopUp=False#sheba"));
        mBanks.add(new Bank("دی","502938","0212726","","30002726-20004002-200043","https://ebank.bdi24.com/webbank/login/loginPage.action","https://ebank.bdi24.com/webbank/login/loginPage.action","dey_logo","dey","true","http://bank-day.ir/index.aspx?fkeyid=&siteid=1&pageid=628"));
        mBanks.add(new Bank("اقتصاد نوین","627412","02184292","*780#","200050","https://modern.enbank.net/ibnew/login/loginPage.action","https://modern.enbank.net/ibnew/login/loginPage.action","eghtesadnovin_logo","eghtesadnovin","true","https://www.enbank.ir/iban/newiban.aspx"));
        mBanks.add(new Bank("پست بانک ایران","627760","02109604","*747#","200029","https://ib.postbank.ir/webbank/login/loginPage.action","https://ib.postbank.ir/webbank/login/loginPage.action","post_logo","post","true","https://oib.postbank.ir/ib/ibangen.aspx"));
        mBanks.add(new Bank("سرمایه","639607","0218254","","300058","https://ebanking.sbank.ir/IB-New/login/loginPage.action","https://ebanking.sbank.ir/IB-New/login/loginPage.action","sarmaye_logo","sarmaye","true","https://www.sbank.ir/services/ibna/add/_sub_menu_/0/_menu_/0/"));
        mBanks.add(new Bank("سامان","621986","0216422","","20000","https://ib.sb24.com/login","https://ib.sb24.com/login","saman_logo","saman","true","https://forms.sb24.com/sheba"));
        mBanks.add(new Bank("کارآفرین","502910-627488","02123640","","30004321","https://e.karafarinbank.ir/login/auth;jsessionid=PnJqXLCPTQTKmnPp21Pv2XjrKLvTdHlTWYlwXQP0BjNZd2fK98cn%21695847377","https://e.karafarinbank.ir/login/auth;jsessionid=PnJqXLCPTQTKmnPp21Pv2XjrKLvTdHlTWYlwXQP0BjNZd2fK98cn%21695847377","karafarin_logo","carafarin","true","http://www.karafarinbank.ir/Shaba/default.kb"));
        mBanks.add(new Bank("ایران زمین","505785","02124760","","300069000","https://modern.izbank.ir/customermngr/viewLogin.html","https://modern.izbank.ir/customermngr/viewLogin.html","iranzamin_logo","iranzamin","true","http://www.izbank.ir/web_directory/556-%D8%B4%D8%A8%D8%A7.html"));
        mBanks.add(new Bank("صنعت و معدن","627961","02122260272","*711#","","https://ibs.bim-secure.com/public-page.ib","https://ibs.bim-secure.com/public-page.ib","madan_logo","madan","true","http://www.bim.ir/sheba/default.bim"));
        mBanks.add(new Bank("انصار","627381","02148049","*763#","200036","https://ebank.ansarbank.com/webbank/login/loginPage.action","https://ebank.ansarbank.com/webbank/login/loginPage.action","ansar_logo","ansar","true","https://www.ansarbank.com/Fa/StaticPages/SHABA.aspx"));
        // The second, fourth and fifth arguments are empty strings in this entry; they reach the
        // constructor as empty text, not as null, and the same holds for the other entries with
        // empty slots.
        mBanks.add(new Bank("شهر","","02187611","","","https://ebank.city-bank.net/ebank/login/loginPage.action","https://ebank.city-bank.net/ebank/login/loginPage.action","shahr_logo","shahr","true","http://shahr-bank.ir/services/general_content/thumbnail/80948/standalone/1/template/cntTemplateUserCNTViewForm/80948.htm"));
        mBanks.add(new Bank("گردشگری","505416","02123950","*764#","2000300","https://epayment.tourism-bank.com/PayOrder.aspx","https://epayment.tourism-bank.com/BalanceInquiry.aspx","gardeshgari_logo","gardeshgari","true","http://www.tourismbank.ir/tab-162/default.aspx"));
        mBanks.add(new Bank("حکمت ایرانیان","636949","02189555","*765#","30008955","https://ib.hibank24.ir/webbank/login/loginPage.action","https://ib.hibank24.ir/webbank/login/loginPage.action","hekmat_logo","hekmat","true","http://www.hibank24.ir/#/sheba"));
        mBanks.add(new Bank("صادرات","603769","0211553","*719#","700719-20004008-200060-200040","https://ib.bsi.ir/public-page.ib","https://ib.bsi.ir/public-page.ib","saderat_logo","saderat","true","http://www.bsi.ir/Pages/sheba.aspx"));
        mBanks.add(new Bank("آینده","636214","","","","https://ib.ba24.ir/public-page.ib","https://ib.ba24.ir/public-page.ib","ayande_logong","ayande","true","https://www.ba24.ir/sheba/"));
        mBanks.add(new Bank("خاورمیانه","","02142557","","","https://ib.middleeastbank.ir/ib/loginPage?lang=fa","https://ib.middleeastbank.ir/ib/loginPage?lang=fa","khavarmiane_logo","khavarmiane","true","https://www.middleeastbank.ir/page/%D9%85%D8%AD%D8%A7%D8%B3%D8%A8%D9%87+%D8%B4%D9%85%D8%A7%D8%B1%D9%87+%D8%B4%D8%A8%D8%A7+%D9%82%D8%A8%D9%84%DB%8C"));
        // Here the second through fifth arguments are all empty strings, as in one later entry, so
        // only the first argument and the last six are non-empty.
        mBanks.add(new Bank("توسعه صادرات ایران","","","","","https://esafir.edbi.ir/public-page.ib","https://esafir.edbi.ir/public-page.ib","tosesadareat_logo","tosesaderat","true","https://ebank.edbi.ir/Iban/iban.jsp"));
        mBanks.add(new Bank("قرض الحسنه رسالت","","0212493","","20004747","https://epayment.rqb.ir/BalanceInquiry.aspx","https://epayment.rqb.ir","resalat_logo","resalat","true","https://rqbank.ir/tab-349/%D9%85%D8%AD%D8%A7%D8%B3%D8%A8%D9%87--%D8%B4%D8%A8%D8%A7.aspx"));
        mBanks.add(new Bank("موسسه اعتباری ثامن","","02189539","*778#","20006901","https://ib.ebsamen.com/virtualBanking/login.sci","https://ib.ebsamen.com/virtualBanking/login.sci","samen_logo","samen","true","https://ib.ebsamen.com/virtualBanking/login.sci"));
        mBanks.add(new Bank("موسسه اعتباری کوثر","505801","02186777","*744#","50002477","https://modernkosarfci.net/simiaweb/login.htm","https://modernkosarfci.net/simiaweb/login.htm","kosar_logo","kosar","true","https://www.kosarfci.ir/sheba"));
        mBanks.add(new Bank("موسسه اعتباری عسکریه","","051592001","","200074274","https://ebmelal.ir/ibankweb-melal/login","https://ebmelal.ir/ibankweb-melal/login","askarie_logo","askarie","true","https://bank-melal.ir/Default.aspx?tabid=205"));
        mBanks.add(new Bank("موسسه اعتباری نور","","","","","https://mashizfci.com/WebSimia/login.htm?v=mashiz","https://mashizfci.com/WebSimia/login.htm?v=mashiz","nor_logo","nor","true","https://noorbank.ir/index.jsp?siteid=1&fkeyid=&pageid=280"));
        // This is the last of the thirty-five entries; a new bank must be added before the next
        // line, because the list is passed on there and the method returns right after.
        mBanks.add(new Bank("موسسه اعتباری توسعه","","02181461","","","https://ibank.cid.ir/webbank/login/loginPage.action","https://ibank.cid.ir/webbank/login/loginPage.action","moasese_tose_logo","moasesetose","true","http://www.cid.ir/tab-256/index.aspx"));

        // All entries go to saveBankList in one call; how an earlier saved list is treated, and
        // any storage failure, is left to that method, since excute neither uses a return value
        // nor catches anything.
        dbQuery.saveBankList( mBanks);
    }

    //For make default setting of application
    public static void initSetting( Context context){
        // MODE_PRIVATE limits the file to this app; the name application_setting must match the
        // name used wherever these settings are read, since a different name opens a separate file
        // without these defaults.
        SharedPreferences preferences = context.getSharedPreferences("application_setting", Context.MODE_PRIVATE);
        // The editor stages every put below; none is visible in the preferences until commit runs,
        // so all eight defaults land together.
        SharedPreferences.Editor editor = preferences.edit();
        // Each key is written unconditionally, so a second call resets any value changed since the
        // first back to these defaults; keys not named here keep their stored values.
        editor.putBoolean("exit_dialog",true);
        // The count is reset to 0 on every call, alongside the flag above.
        editor.putInt("exit_dialog_count",0);
        editor.putBoolean("sms_notification",true);
        editor.putBoolean("app_delete",false);
        editor.putBoolean("cart_preview",true);
        editor.putBoolean("login_camera",true);
        // The theme is stored as a String in hex colour form rather than as an int, so any reader
        // must call getString with this key; getInt on it would throw ClassCastException.
        editor.putString("app_default_theme","#37474F");
        editor.putString("login_type","pin");
        // commit writes to disk synchronously and returns only when done, so the defaults are
        // stored before initSetting returns, at the cost of blocking the calling thread during the
        // write; apply would return at once and write in the background.
        editor.commit();

    }
}
