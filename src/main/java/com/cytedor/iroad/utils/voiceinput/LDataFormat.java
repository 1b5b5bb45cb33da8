/*
 * Turns amount text in Chinese numerals, ASCII digits or a mix into a whole number, returned as a
 * decimal string. format strips the decimal part and every other character. Plain digits then go
 * straight to Long.parseLong; text holding Chinese numerals goes to excuteCharge. excuteCharge
 * splits the text around the largest unit it finds, scanning strCHup from 亿 down to 元, and
 * recurses; add evaluates a shorter run of digits and units.
 */
package com.cytedor.iroad.utils.voiceinput;

public class LDataFormat {

    // 定义需要转化的内容
    public static String[] strCHup = new String[]{"亿","万","千","百","十","元"};

    // 数据格式化
    public static String format(String source){
        // Removes every character other than Chinese numerals (零 among them), units and ASCII
        // digits; 元 is removed too.
        source = source.replaceAll("\\.[0-9]*", "");
        // A dot and the digits after it are already cut, so "12.50元" arrives as "12元" and ends as
        // "12". Each rejected character is removed everywhere at once by replace, so repeats need
        // no extra pass.
        char[] pt = source.toCharArray();
        for (int i=0;i<pt.length;i++){
            char k = pt[i];
            if (k =='一'||k =='二'||k =='两'||k =='三'||k =='四'||k =='五'||k =='六'||k =='七'||k =='八'||k =='九'||k =='十'
                    ||k =='百'||k =='千'||k =='万'||k =='亿'||k =='零'||k =='0'||k =='1'||k =='2'||k =='3'||k =='4'||k =='5'||k =='6'||k =='7'||k =='8'||k =='9'){
            }else{
               source = source.replace(k+"","");
            }
        }
        source.trim();
        // money stays 0 when nothing usable is left, so an empty or symbol-only input returns "0".
        long money = 0;
        // Any Chinese numeral or unit goes to excuteCharge; pure ASCII digits are parsed directly
        // as a long.
        if (source.contains("零")||source.contains("一")||source.contains("二")||source.contains("两")||source.contains("三")||source.contains("四")
                ||source.contains("五")||source.contains("六")||source.contains("七")||source.contains("八")||source.contains("九")
                ||source.contains("十")||source.contains("百")||source.contains("千")||source.contains("万")||source.contains("亿")){
            money = excuteCharge(source);
        }else{
            if(!"".equals(source)){
                // A digit run too long for a long makes parseLong throw NumberFormatException.
                money = Long.parseLong(source);
            }
        }
        return money+"";
    }

    // 将中文数字转化为数字
    public static long excuteCharge(String text) {
        // Finds the largest unit present and works around its first occurrence, in three shapes.
        // If the unit comes last, the part before it is multiplied by the unit. If exactly one
        // character follows the unit, that character counts one place lower. Otherwise both sides
        // are evaluated recursively and added. Text with no unit goes to add.
        long midNumber = 0;
        int bre = -1;
        int split = 0;
        // strCHup runs from largest to smallest, so the first hit decides split and midNumber.
        for (int i = 0; i < strCHup.length; i++) {
            bre = text.indexOf(strCHup[i]);
            if (bre != -1) {
                split = i;
                switch (i){
                    case 0:
                        midNumber = 100000000;
                        break;
                    case 1:
                        midNumber = 10000;
                        break;
                    case 2:
                        midNumber = 1000;
                        break;
                    case 3:
                        midNumber = 100;
                        break;
                    case 4:
                        midNumber = 10;
                        break;
                    case 5:
                        midNumber = 1;
                        break;
                }
                break;
            }
        }
        if (bre == -1) {
            midNumber = add(text);
        } else {
            // Unit at the end: "五十" gives 10 × add("五") = 50, while a lone unit such as "十" keeps
            // midNumber and gives 10.
            if (text.length() == bre + 1) {
                if(text.length() != 1){
                    midNumber = midNumber * add(text.substring(0, text.length() - 1));
                }
            } else if (text.length() == bre + 2) {
                // One digit after the unit counts in the next lower place: "三万五" is 35000.
                midNumber = excuteCharge(text.substring(0, bre + 1)) + add(text.substring(bre + 1)) * midNumber / 10;
            } else {
                // Unit in the middle: "一万二千三百" splits on 万 into "一" and "二千三百", giving 10000 × 1 +
                // excuteCharge("二千三百") = 10000 + 2300 = 12300. Only the first two parts of the
                // split are used.
                String[] strPart = text.split(strCHup[split]);
                midNumber = midNumber * add(strPart[0]) + excuteCharge(strPart[1]);
            }
        }
        return midNumber;
    }

    // 将当前单元的数加到总数中
    public static long add(String text) {
        // Pure ASCII digits are parsed as a long. Otherwise the largest unit found is multiplied
        // by the digit just before it, or by 1 when the text starts with 十, and add recurses on
        // the text after the unit. An empty string gives 0.
        if (text.matches("[0-9]+")) {
            return Long.parseLong(text);
        }
        long mid = 0;
        int number = 0;
        int num = -1;
        for (int i = 0; i < strCHup.length; i++) {
            num = text.indexOf(strCHup[i]);
            char ch = ' ';
            if (num != -1) {
                switch (i){
                    case 0:
                        mid = 100000000;
                        break;
                    case 1:
                        mid = 10000;
                        break;
                    case 2:
                        mid = 1000;
                        break;
                    case 3:
                        mid = 100;
                        break;
                    case 4:
                        mid = 10;
                        break;
                    case 5:
                        mid = 1;
                        break;
                }
                // A leading 十 means one ten, so "十二" gives 1 × 10 + add("二") = 12.
                if(text.toCharArray()[0] == '十'){
                    number = 1;
                }else if (num != 0) {
                    ch = text.toCharArray()[num - 1];
                }
            }
            if (text.length() == 1) {
                ch = text.toCharArray()[0];
            }else if(text.length() == 2 && text.toCharArray()[0] == '零'){
                ch = text.toCharArray()[1];
            }
            switch (ch){
                case '一':
                    number = 1;
                    break;
                case '二':
                    number = 2;
                    break;
                case '两':
                    number = 2;
                    break;
                case '三':
                    number = 3;
                    break;
                case '四':
                    number = 4;
                    break;
                case '五':
                    number = 5;
                    break;
                case '六':
                    number = 6;
                    break;
                case '七':
                    number = 7;
                    break;
                case '八':
                    number = 8;
                    break;
                case '九':
                    number = 9;
                    break;
                case '零':
                    number = 0;
                    break;
                default:
                    // ASCII digits next to a unit work too: "3百" gives 3 × 100 = 300.
                    if (ch >= '0' && ch <= '9') {
                        number = ch - '0';
                    }
                    break;
            }
            if (num != -1) {
                break;
            }
        }
        // With no unit, a single digit character gives its value; longer unit-free Chinese text gives 0.
        if (num == -1) {
            return number;
        } else {
            String strLeft = text.substring(num + 1);
            return number * mid + add(strLeft);
        }
    }
}
