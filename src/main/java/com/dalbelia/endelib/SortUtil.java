/*
 * Flattens a JSONObject into key=value pairs joined by "&", with keys in ascending String order at
 * every level; main prints a fixed sample and its result. Nested objects are recursed into and
 * wrapped in braces, and arrays become bracketed comma lists whose objects are flattened the same
 * way but without braces. Other values are written as their text. Pairs whose value is the empty
 * string, or whose key is sign or key, are left out. Any exception is caught and printed, and the
 * text built so far is returned.
 */
package com.dalbelia.endelib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排序工具
 *
 */
public class SortUtil {

    public static void main(String[] args) {


        String jsonStr = "{\"total\":2176,\"hasNextPage\":true,\"a\":{\"code\":\"M800000/0\",\"c\":1,\"title\":\"良性肿瘤\",\"zxc\":1},\"list\":[{\"childrenState\":0,\"code\":\"M800000/0\",\"collectState\":false,\"id\":4353,\"source\":0,\"title\":\"良性肿瘤\",\"version\":1}]}";


        System.out.println(jsonStr);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String sortStr = sortJson(jsonObject);
            System.out.println(sortStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Keeps array order and filters no elements; a JSONException from get propagates to the catch
     * in sortJson(JSONObject), the only caller.
     */
    private static String sortJson(JSONArray jsonArray) throws JSONException {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < jsonArray.length(); i++) {
            // A comma goes before every element except the first.
            if (i != 0) {
                sb.append(",");
            }
            Object o = jsonArray.get(i);
            if (o instanceof JSONObject) {
                sb.append(sortJson((JSONObject) o));
            } else if (o instanceof JSONArray) {
                sb.append(sortJson((JSONArray) o));
            } else {
                sb.append(o);
            }
        }
        sb.append("]");
        return sb.toString();
    }



    /**
     * 组装成key1=value1&key2=value2 的字符串
     * @param jsonObject 待排序的JSON对象
     * @return 排序后的字符串
     */
    public static String sortJson(JSONObject jsonObject) {

        StringBuilder sb = new StringBuilder();

        try {

            //获取json的key值

            Iterator<String> it = jsonObject.keys();
            List<String> tempList = new ArrayList<>();
            while (it.hasNext()) {
                tempList.add(it.next());
            }
            //创建字符串数组
            String[] params = tempList.toArray(new String[0]);

            //根据key进行ASCII排序
            Arrays.sort(params);

            for (int i = 0; i < params.length; i++) {
                String key = params[i];

                Object obj = jsonObject.get(key);
                //数据不为空，不是sign和key
                if ((!"".equals(obj)) && (!"sign".equals(key)) && (!"key".equals(key))) {
                    if (i != 0) {
                        sb.append("&");
                    }
                    if (obj instanceof JSONObject) {
                        // Traced on main's sample:
                        // a={c=1&code=M800000/0&title=…&zxc=1}&hasNextPage=true&list=[childrenState=0&code=…&version=1]&total=2176,
                        // with string values unquoted.
                        sb.append(key).append("={").append(sortJson((JSONObject) obj)).append("}");
                    } else if (obj instanceof JSONArray) {
                        sb.append(key).append("=").append(sortJson((JSONArray) obj));
                    } else {
                        // A JSON null is written as null here, since only the empty string is
                        // filtered out.
                        sb.append(key).append("=").append(obj);
                    }
                }

            }
        } catch (Exception e) {
            // Errors do not propagate; the caller gets the partial text, which may be "".
            e.printStackTrace();
        }
        return sb.toString();
    }
}
