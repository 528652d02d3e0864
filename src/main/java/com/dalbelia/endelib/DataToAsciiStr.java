/*
 * Turns a JSONObject into a key=value string joined by "&", with keys in ascending String order at
 * each level; main runs it on a fixed sample and prints the input and the result. Nested objects
 * are recursed into and wrapped in braces, arrays are dropped, and every other value is written
 * through String.valueOf.
 */
package com.dalbelia.endelib;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排序工具
 *
 */
public class DataToAsciiStr {

    public static void main(String[] args) {



        String jsonStr = "{\"total\":2176,\"hasNextPage\":true,\"a\":{\"code\":\"M800000/0\",\"c\":1,\"title\":\"良性肿瘤\",\"zxc\":1},\"list\":[{\"childrenState\":0,\"code\":\"M800000/0\",\"collectState\":false,\"id\":4353,\"source\":0,\"title\":\"良性肿瘤\",\"version\":1}]}";


        System.out.println(jsonStr);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String sortStr = dataToAsciiStr(jsonObject);
            System.out.println(sortStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }




    /**
     * 组装成key1=value1&key2=value2 的字符串
     * @param data 待排序的JSON对象
     * @return 排序后的字符串
     * @throws JSONException JSON异常
     */
    public static String dataToAsciiStr(JSONObject data) throws JSONException {
        Iterator<String> iterator = data.keys();
        String key;
        StringBuilder all = new StringBuilder();

        int len = data.length();
        // The array is sized from data.length(), so each key from the iterator fills one slot
        // before sorting.
        String[] paramsKeys = new String[len];
        int k = 0;
        while (iterator.hasNext()) {
            key = iterator.next();
            paramsKeys[k] = key;
            k++;
        }

        // 字符串ASCII码由小到大排序
        Arrays.sort(paramsKeys);
        for (int i = 0; i < len; ++i) {
            String tempKey = paramsKeys[i];
            Object tempValueObj = data.get(tempKey);
            // Traced on the sample in main: "a" yields a={c=1&code=M800000/0&title=…&zxc=1}, and
            // "list" holds an array and is left out, giving a={…}&hasNextPage=true&total=2176.
            if (tempValueObj instanceof JSONObject) {
                String jsonTemp = dataToAsciiStr((JSONObject) tempValueObj);
                all.append(tempKey).append("=").append("{").append(jsonTemp).append("}").append("&");
            } else if (!(tempValueObj instanceof JSONArray)) {
                // 数组值不参与拼接
                String value = String.valueOf(tempValueObj);
                // A JSON null (JSONObject.NULL) becomes the text "null" here.
                all.append(tempKey).append("=").append(value).append("&");
            }

        }

        String temp = all.toString();
        // Every appended pair ends in "&", so only the last one is trimmed; an empty object, or
        // one holding only arrays, gives "".
        if (temp.endsWith("&")) {
            temp = temp.substring(0, temp.length() - 1);
        }

        return temp;
    }
}
