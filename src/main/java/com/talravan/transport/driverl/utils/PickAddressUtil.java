/*
 * Resolves Chinese administrative areas (province at level 1, city at level 2, county or district
 * at level 3) between free-text names, area ids, slash-separated paths and display strings,
 * querying through AreaDbApi. Name matching uses substring containment in either direction, exact
 * name and short-name lookups, or LIKE-style patterns, each falling back to the next. Area records
 * carry a comma-separated merger name that begins with the country name, and several methods split
 * it into province, city and county parts. Route ids interleave the digit pairs of a start and an
 * end area id, and helpers expand an endpoint into the ids of every area beneath it. Display
 * strings are memoised in one static cache that both getDisplayAddress overloads share.
 */
package com.talravan.transport.driverl.utils;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;

import com.talravan.transport.driverl.bean.BeanAddressArea;
import com.talravan.transport.driverl.core.util.EmptyUtil;
import com.talravan.transport.driverl.db.AreaDbApi;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PickAddressUtil {

    /**
     * 省市区字段处理策略
     */
    public static final int STRATEGY_DEFAULT = 0;  //仅短名
    public static final int STRATEGY_SHORT_BLANK = 1;  //短名，空格分割
    public static final int STRATEGY_FULL_BLANK = 2; //全名,空格分割
    public static final int STRATEGY_SHORT_SPRIT = 3; //短名,斜杠分割
    public static final int STRATEGY_FULL_SPRIT = 4; //全名,斜杠分割
    public static final int STRATEGY_FULL_NULL = 5; //全名,无分割
    public static final int  STRATEGY_SHORT_NULL = 6; //短名,无分割
    public static final int DEFAULT_LIMIT_SIZE = 6;
    public static volatile PickAddressUtil pickAddressUtil;

    /**
     * 截取省份
     */
    public String getPro(String pro) {
        // Cuts a fixed-length suffix off the end of a province name, checked in this order: 省 (one
        // character), the five-character 壮族自治区/特别行政区/回族自治区, 维吾尔自治区 (six), then any other 自治区
        // (three). For example 广西壮族自治区 becomes 广西 and 内蒙古自治区 becomes 内蒙古, while names without
        // these suffixes come back unchanged. contains() is tested but the tail is cut, so the
        // suffix must sit at the end. The generic 自治区 branch comes last so that the longer
        // suffixes are removed whole.
        if (pro.contains("省")) {
            pro = pro.substring(0, pro.length() - 1);
        } else if (pro.contains("壮族自治区") || pro.contains("特别行政区") || pro.contains("回族自治区")) {
            pro = pro.substring(0, pro.length() - 5);
        } else if (pro.contains("维吾尔自治区")) {
            pro = pro.substring(0, pro.length() - 6);
        } else if (pro.contains("自治区")) {
            pro = pro.substring(0, pro.length() - 3);
        }
        return pro;
    }


    /**
     * Keys are either an area id or the concatenated key built in the truncating overload. Entries
     * are only ever added, so a cached string stays in use after the area data changes.
     */
    private static final LongSparseArray<String> displayCache = new LongSparseArray<>();

    /**
     * 地址处理
     */
    private static String getShortAddress(String city) {
        // Every occurrence of each matched suffix is replaced by a space. When more than one token
        // then remains and the last token is a single character, the suffix is glued back onto
        // that token and the tokens are rejoined with spaces, so a one-character name keeps its
        // suffix.
        String dealcity = city;
        Pattern pattern = Pattern.compile("省|市|区|县|直辖县级|特别行政区|((壮族)|(回族)|(维吾尔))(自治)*区");
        Matcher matcher = pattern.matcher(city);
        while (matcher.find()) {
            String a = matcher.group();
            dealcity = dealcity.replace(a, " ");
            String[] strs = dealcity.split(" ");
            if (strs.length > 1) {
                if (strs[strs.length - 1].length() == 1) {
                    strs[strs.length - 1] = strs[strs.length - 1] + a;
                    StringBuilder sb = new StringBuilder();
                    for (String s : strs) {
                        sb.append(s).append(" ");
                    }
                    dealcity = sb.toString();
                }
            }
        }
        return dealcity;
    }


    /**
     * Takes the digit pairs at offsets 0, 4 and 8 of a route id built by getRouteId, so
     * 113101010104 gives 110101. A value whose decimal form is not 12 characters long yields 0.
     */
    public static long getStartAreaIdFromRoute(long routeId) {
        String resultId = String.valueOf(routeId);
        if (EmptyUtil.isNoEmpty(resultId) && resultId.length() == 12) {
            return Long.parseLong(resultId.substring(0, 2) + resultId.substring(4, 6) + resultId.substring(8, 10));
        } else {
            return 0L;
        }
    }

    /**
     * Takes the digit pairs at offsets 2, 6 and 10, so 113101010104 gives 310104.
     */
    public static long getEndAreaIdFromRoute(long routeId) {
        String resultId = String.valueOf(routeId);
        if (EmptyUtil.isNoEmpty(resultId) && resultId.length() == 12) {
            return Long.parseLong(resultId.substring(2, 4) + resultId.substring(6, 8) + resultId.substring(10, 12));
        } else {
            return 0L;
        }
    }
    /**
     * 生成routeId
     */
    public static String getRouteId(BeanAddressArea startArea, BeanAddressArea endArea) {
        String begin = String.valueOf(startArea.getAreaId());
        String end = String.valueOf(endArea.getAreaId());
        // Interleaves two-digit pairs, start first: 110101 and 310104 give 113101010104. Both ids
        // need at least six digits, or substring throws; digits past the sixth are ignored.
        return begin.substring(0, 2) + end.substring(0, 2) + begin.substring(2, 4) + end.substring(2, 4) + begin.substring(4, 6) + end.substring(4, 6);
    }

    /**
     * 生成routeId
     */
    public static String getRouteId(Long  startAreaId, Long endAreaId) {
        // Uses the same interleaving as the overload above, so both ids must be non-null and have
        // at least six digits.
        String begin = String.valueOf(startAreaId);
        String end = String.valueOf(endAreaId);
        return begin.substring(0, 2) + end.substring(0, 2) + begin.substring(2, 4) + end.substring(2, 4) + begin.substring(4, 6) + end.substring(4, 6);
    }

    /**
     * 判断是否是直辖市
     */
    public static boolean isMunicipality(BeanAddressArea selectCity) {
        // Null and county-level areas never count. For provinces and cities, the name from
        // getCityOrPro is compared with the four municipality names, with or without a trailing 市,
        // so a municipality qualifies whether it is stored at level 1 or level 2.
        if (selectCity == null) {
            return false;
        }
        if (selectCity.getLevelType() == 3) {
            return false;
        }
        String cityName = PickAddressUtil.getCityOrPro(selectCity);
        return cityName.matches("北京[市]?|天津[市]?|重庆[市]?|上海[市]?");
    }

    /**
     * Cascading lookup. The province is matched against all level-1 areas, a city only among that
     * province's level-2 children, and a county only among that city's children. Each match is the
     * first list entry whose name contains the input or is contained in it. The result holds the
     * ids found, in province, city, county order. A failed level stops every deeper one, so an
     * unresolved city gives a one-element list.
     */
    public static List<Long> getSelectAreaIds(String strPro, String strCity, String strArea) {
        List<Long> ids = new ArrayList<>();
        long proId = 0;
        long cityId = 0;
        long areaId = 0;
        //三级联动，依次获取省、市、区的ID
        if (!TextUtils.isEmpty(strPro)) {
            List<BeanAddressArea> list = AreaDbApi.getAreaList(1);
            if (list.size() > 0) {
                for (BeanAddressArea beanAddressArea : list) {
                    String proStr = beanAddressArea.getAreaName();
                    if (proStr.contains(strPro) || strPro.contains(proStr)) {
                        proId = beanAddressArea.getAreaId();
                        ids.add(proId);
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(strCity) && proId != 0) {
            List<BeanAddressArea> list = AreaDbApi.getAreaList(2, proId);
            boolean has = false;
            if (list.size() > 0) {
                for (BeanAddressArea beanAddressArea : list) {
                    String cityStr = beanAddressArea.getAreaName();
                    if (cityStr.contains(strCity) || strCity.contains(cityStr)) {
                        has = true;
                        cityId = beanAddressArea.getAreaId();
                        ids.add(cityId);
                        break;
                    }
                }
            }
            // The retry passes only the %name% pattern and not the province id, so the city found
            // here is not restricted to the province matched above.
            if (!has) {
                BeanAddressArea area = AreaDbApi.getAreaNameLike("%" + strCity + "%");
                if (area != null) {
                    cityId = area.getAreaId();
                    ids.add(cityId);
                }
            }
        }
        if (!TextUtils.isEmpty(strArea) && cityId != 0) {
            List<BeanAddressArea> list = AreaDbApi.getAreaList(3, cityId);
            if (list.size() > 0) {
                for (BeanAddressArea beanAddressArea : list) {
                    String areaStr = beanAddressArea.getAreaName();
                    if (areaStr.contains(strArea) || strArea.contains(areaStr)) {
                        areaId = beanAddressArea.getAreaId();
                        ids.add(areaId);
                        break;
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Returns, as a string, the id of the deepest level that resolved. With slashes, "广东/深圳"
     * resolves the province and then the city, and returns the city id. Without slashes, the whole
     * text is tried as a province, then as a city through getCityCode, then as a county through
     * getAreaCode, and the first hit wins. Empty input or no match gives "".
     */
    public static String getSelectAreaCode(String address) {
        String code = "";
        if (TextUtils.isEmpty(address)) {
            return code;
        }
        String strPro = "";
        String strCity = "";
        String strArea = "";
        if (address.contains("/")) {
            String[] areas = address.split("/");
            strPro = (areas.length >= 1 && !TextUtils.isEmpty(areas[0])) ? areas[0] : "";
            strCity = (areas.length >= 2 && !TextUtils.isEmpty(areas[1])) ? areas[1] : "";
            strArea = (areas.length >= 3 && !TextUtils.isEmpty(areas[2])) ? areas[2] : "";
            List<Long> areaIds = getSelectAreaIds(strPro, strCity, strArea);
            // The last element is the deepest level, because getSelectAreaIds appends ids in
            // province, city, county order.
            if (areaIds.size() > 0) {
                return String.valueOf(areaIds.get(areaIds.size() - 1));
            }
        } else {
            // 依次按省、市、区匹配
            List<Long> areaIds = getSelectAreaIds(address, "", "");
            if (areaIds.size() > 0) {
                return String.valueOf(areaIds.get(0));
            }
            code = getCityCode(address);
            if (!TextUtils.isEmpty(code)) {
                return code;
            }
            code = getAreaCode(address);
        }
        return code;
    }

    public static String getProShort(String proStr) {
        // Returns the short name of the first province whose name contains the input or is
        // contained in it, and "" when none matches. The input must be non-null.
        List<BeanAddressArea> list = AreaDbApi.getAreaList(1);
        if (list.size() > 0) {
            for (BeanAddressArea beanAddressArea : list) {
                String proStrName = beanAddressArea.getAreaName();
                if (proStrName.contains(proStr) || proStr.contains(proStrName)) {
                    return beanAddressArea.getShortName();
                }
            }
        }
        return "";
    }

    public static String getCityShort(String cityStr) {
        // Applies the same two-way containment test across all level-2 areas of every province, so
        // the first city in list order wins when names overlap.
        List<BeanAddressArea> list = AreaDbApi.getAreaList(2);
        if (list.size() > 0) {
            for (BeanAddressArea beanAddressArea : list) {
                String cityStrName = beanAddressArea.getAreaName();
                if (cityStrName.contains(cityStr) || cityStr.contains(cityStrName)) {
                    return beanAddressArea.getShortName();
                }
            }
        }
        return "";
    }

    @Deprecated
    public static String getCityCode(String cityStr) {
        String code = "";
        if (cityStr == null) return code;
        // Works like getCityShort but returns the matching city's id as a string. A null input
        // returns "" before any query.
        List<BeanAddressArea> list = AreaDbApi.getAreaList(2);
        if (list.size() > 0) {
            for (BeanAddressArea beanAddressArea : list) {
                String cityStrName = beanAddressArea.getAreaName();
                if (cityStrName.contains(cityStr) || cityStr.contains(cityStrName)) {
                    return String.valueOf(beanAddressArea.getAreaId());
                }
            }
        }
        return code;
    }

    public static String getAreaShort(String areaStr) {
        String shortName = "";
        if (areaStr == null) return shortName;
        // Name matching is looser here: a county matches when its name contains the input or
        // starts with the input's first two characters. The first match in list order wins.
        // Because of substring(0, 2), the input needs at least two characters whenever the list is
        // non-empty.
        List<BeanAddressArea> list = AreaDbApi.getAreaList(3);
        if (list.size() > 0) {
            for (BeanAddressArea beanAddressArea : list) {
                String areaStrName = beanAddressArea.getAreaName();
                String prefix = areaStr.substring(0, 2);
                if (areaStrName.contains(areaStr) || areaStrName.startsWith(prefix)) {
                    return beanAddressArea.getShortName();
                }
            }
        }
        return shortName;
    }

    @Deprecated
    public static String getAreaCode(String areaStr) {
        // Matches a county whose name contains the input or is a prefix of it, and returns the id
        // as a string, or "" when none matches. The input must be non-null.
        List<BeanAddressArea> list = AreaDbApi.getAreaList(3);

        if (list.size() > 0) {
            for (BeanAddressArea beanAddressArea : list) {
                String areaStrName = beanAddressArea.getAreaName();
                if (areaStrName.contains(areaStr) || areaStr.startsWith(areaStrName)) {
                    return String.valueOf(beanAddressArea.getAreaId());
                }
            }
        }
        return "";
    }

    /**
     * 只获取地址名称的简称，不含有分隔符，地址含分隔符的用getFullShortName
     * */
    public static String getSearchShortName(String address){
        // Tries province, then city, then county short names, and returns the first non-empty one,
        // so a match at a higher level shadows a county with a similar name.
        String shortName = getProShort(address);
        if(!TextUtils.isEmpty(shortName))
            return shortName;
        shortName = getCityShort(address);
        if(!TextUtils.isEmpty(shortName))
            return shortName;
        shortName = getAreaShort(address);
        return shortName;
    }
    /**
     * 获取地址各级的简称，以斜杠连接，形式如 北京/西城
     * */
    public static String getFullShortName(String address,boolean isNeedAreaShort){
        // Each non-empty slash segment is mapped to its short name, and the non-empty results are
        // joined with "/". For example, "广东省/深圳市/南山区" gives the province and city short names,
        // plus the county when isNeedAreaShort is set. A segment with no match is dropped rather
        // than left as an empty slot. Without a slash, only the province short name is looked up.
        // The address must be non-null.
        String fullShortName = "";
        if(address.contains("/")){
            String province = "";
            String city = "";
            String area = "";
            String[] areas = address.split("/");
            province = (areas.length >= 1 && !TextUtils.isEmpty(areas[0])) ? areas[0] : "";
            city = (areas.length >= 2 && !TextUtils.isEmpty(areas[1])) ? areas[1] : "";
            area = (areas.length >= 3 && !TextUtils.isEmpty(areas[2])) ? areas[2] : "";

            if(!TextUtils.isEmpty(province)){
                province = getProShort(province);
            }
            if(!TextUtils.isEmpty(city)){
                city = getCityShort(city);
            }
            if(!TextUtils.isEmpty(area)){
                area = getAreaShort(area);
            }
            StringBuilder sb = new StringBuilder();
            if(!TextUtils.isEmpty(province))
                sb.append(province);
            if(!TextUtils.isEmpty(city)) {
                if (!TextUtils.isEmpty(sb.toString()))
                    sb.append("/");
                sb.append(city);
            }
            if(isNeedAreaShort&&!TextUtils.isEmpty(area)){
                if (!TextUtils.isEmpty(sb.toString()))
                    sb.append("/");
                sb.append(area);
            }
            fullShortName = sb.toString();
        }else{
            fullShortName = getProShort(address);
        }
        return fullShortName;
    }

    public static String getPro(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        // After the leading "中国," is removed, the first comma-separated segment is the province;
        // for example, "中国,广东省,深圳市,南山区" gives 广东省.
        String mergerName = selectCity.getMergerName().replace("中国,", "");
        String[] split = mergerName.split(",");
        return split[0];
    }

    public static String getCity(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        // The "直辖县级," segment is also removed, so for a county directly under a province split[1]
        // is the county itself. Areas at level 2 or above return the second segment, and a
        // province returns "".
        String mergerName = selectCity.getMergerName().replace("中国,", "")
                .replace("直辖县级,", "");
        String[] split = mergerName.split(",");
        if (selectCity.getLevelType() >= 2) {
            return split[1];
        } else {
            return "";
        }
    }

    /**
     * Behaves like getCity, except that a province returns its own name from split[0]; level
     * values below 1 give "".
     */
    public static String getCityOrPro(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        String mergerName = selectCity.getMergerName().replace("中国,", "")
                .replace("直辖县级,", "");
        String[] split = mergerName.split(",");
        if (selectCity.getLevelType() >= 2) {
            return split[1];
        } else if (selectCity.getLevelType() == 1) {
            return split[0];
        }
        return "";
    }

    public static String getArea(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        // Only counties have a county part. A county under the 直辖县级 placeholder returns "",
        // because getCity already reports it in the city position; any other county returns the
        // last merger segment.
        if (selectCity.getLevelType() == 3) {
            String mergerName = selectCity.getMergerName().replace("中国,", "")
                    .replace("直辖县级,", "");
            String[] split = mergerName.split(",");
            if (selectCity.getMergerName().contains("直辖县级")) {
                return "";
            } else {
                return split[split.length - 1];
            }
        } else {
            return "";
        }
    }

    public static String getAddressHasSprit(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        // Turns the merger name into a slash path such as 广东省/深圳市/南山区. Unlike
        // getCityAddressHasSprit, this keeps any 直辖县级 segment.
        String mergerName = selectCity.getMergerName().replace("中国,", "");
        return mergerName.replace(",", "/");
    }

    public static String getDisplayAddress(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        String display = "";
        long key = selectCity.getAreaId();
        // LongSparseArray.get returns null only for absent keys, so a cached "" still counts as a
        // hit.
        display = displayCache.get(key);
        if (display != null) {
            return display;
        }
        // Joins short names with one space. A county shows as city plus county, and a 直辖县级 parent
        // is skipped in favour of the province. A city shows as province plus city, unless the two
        // short names are equal. Any other level shows only its own short name. With a missing
        // parent, a county shows alone and a city shows "", and that result is cached too.
        if (selectCity.getLevelType() == 3) {
            BeanAddressArea parent = AreaDbApi.getArea(selectCity.getParentId());
            display = selectCity.getShortName();
            if (parent != null) {
                if (parent.getAreaName().equals("直辖县级")) {
                    parent = AreaDbApi.getArea(parent.getParentId());
                    if (parent != null) {
                        display = parent.getShortName() + " " + display;
                    }
                } else {
                    display = parent.getShortName() + " " + display;
                }
            }
        } else if (selectCity.getLevelType() == 2) {
            BeanAddressArea parent = AreaDbApi.getArea(selectCity.getParentId());
            if (parent != null) {
                if (parent.getShortName().equals(selectCity.getShortName())) {
                    display = selectCity.getShortName();
                } else {
                    display = parent.getShortName() + " " + selectCity.getShortName();
                }
            }
        } else {
            display = selectCity.getShortName();
        }
        displayCache.put(key, display);
        return display;
    }

    public static String getDisplayAddress(BeanAddressArea selectCity, int limitLength) {
        if (selectCity == null) return "";
        String display = getDisplayAddress(selectCity);
        // The truncated text gets its own key, made by appending "00" and the limit to the area
        // id's digits; for example, area 110101 with limit 6 uses key 110101006.
        long key = Long.parseLong(selectCity.getAreaId() + "00" + limitLength);
        String result = displayCache.get(key);
        if (result != null) {
            return result;
        }
        // Longer text is cut to limitLength characters plus "...", so the result can exceed the
        // limit by three characters. limitLength must be non-negative.
        if (display.length() > limitLength) {
            result = display.substring(0, limitLength) + "...";
        } else {
            result = display;
        }
        displayCache.put(key, result);
        return result;
    }

    public static String getCityAddressHasSprit(BeanAddressArea selectCity) {
        if (selectCity == null) return "";
        // Builds the path down to city level. Commas become "/", and the 直辖县级 segment is removed
        // first. For an ordinary county the last segment is cut, so 广东省/深圳市/南山区 becomes 广东省/深圳市. A
        // county under 直辖县级 keeps its name because it already stands in the city position.
        String mergerName = selectCity.getMergerName().replace("中国,", "")
                .replace("直辖县级,", "");
        mergerName = mergerName.replace(",", "/");
        if (selectCity.getLevelType() == 3&& !selectCity.getMergerName()
                .contains("直辖县级")) {
            int lastIndexOf = mergerName.lastIndexOf("/");
            mergerName = mergerName.substring(0, lastIndexOf);
        }
        return mergerName;
    }

    /**
     * 按合并名称模糊查询区域，查不到时逐级去掉末尾部分重试
     * @param address 地址字符串（如 北京/西城）
     */
    public static BeanAddressArea getAddressBy(String address) {
        // Null or empty input returns null without a query. Each "/" becomes a wildcard and the
        // whole string is wrapped in "%", so "北京/西城" is searched as %北京%西城%.
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        // 统一分隔符并构建查询条件
        String unifiedAddress = address.replace("/", "%");
        String likeQuery = "%" + unifiedAddress + "%";

        return getSearchAddressLike(likeQuery);
    }

    /**
     * 智能查询辅助方法（递归处理查询条件）
     * @param likeQuery 原始查询条件
     */
    private static BeanAddressArea getSearchAddressLike(String likeQuery) {
        // 查询条件必须包含通配符
        if (!likeQuery.contains("%")) {
            return null;
        }

        // 执行数据库查询
        BeanAddressArea area = AreaDbApi.getAreaMergerNameLike(likeQuery);
        if (area != null) {
            return area;
        }

        // 逐步简化查询条件
        String next = dropLastArgs(likeQuery);
        if (next.equals("")) {
            return null;
        }
        return getSearchAddressLike(next);
    }

    /**
     * 简化查询条件辅助方法
     * @param query 原始查询条件
     * @return 简化后的查询条件，无法再简化时返回空串
     */
    private static String dropLastArgs(String query) {
        // 移除末尾的通配符
        if (query.endsWith("%")) {
            // The trailing "%" is removed, then everything after the last remaining "%" is
            // discarded, so "%北京%西城%" becomes "%北京%". For "%北京%" the remaining "%" is at index 0,
            // so lastWildcard is 0 and "" ends the search. A query that does not end in "%" also
            // yields "".
            query = query.substring(0, query.length() - 1);
        } else {
            return "";
        }

        // 截取到最后一个通配符（含）为止
        int lastWildcard = query.lastIndexOf("%");
        return lastWildcard <= 0 ? "" : query.substring(0, lastWildcard + 1);
    }

    public static BeanAddressArea getAddressBy(String select, String pro, String city, String area) {
        // Both inputs empty returns null without a query. Otherwise the free-text and
        // field-by-field lookups both run, and the non-null result is returned. When both resolve,
        // the deeper level wins, and a tie goes to the field-based result.
        boolean selectIsNull = TextUtils.isEmpty(select);
        boolean isAreaMergeNull = TextUtils.isEmpty(pro)
                && TextUtils.isEmpty(city)
                && TextUtils.isEmpty(area);
        if (selectIsNull && isAreaMergeNull) {
            return null;
        }
        BeanAddressArea selectArea = getAddressBy(select);
        BeanAddressArea mergerArea = getAddressBy(pro, city, area);
        if (selectArea == null) {
            return mergerArea;
        }
        if (mergerArea == null) {
            return selectArea;
        }
        return (mergerArea.getLevelType() >= selectArea.getLevelType())
                ? mergerArea : selectArea;
    }

    /**
     * 智能获取区域数据（优先匹配区县，再匹配市级）
     *
     * @param pro 省份名称（可为空）
     * @param city 城市名称（可为空）
     * @param area 区县名称（可为空）
     */
    public static BeanAddressArea getAddressBy(String pro, String city, String area) {
        // 参数校验（所有参数均为空时返回null）
        if (TextUtils.isEmpty(pro) && TextUtils.isEmpty(city) && TextUtils.isEmpty(area)) {
            // Returns null only when all three inputs are empty. Nulls then become "", and since
            // every string contains "", an empty city or province filters nothing in the
            // contains() checks below.
            return null;
        }

        // 参数空值处理
        city = (city != null) ? city : "";
        pro = (pro != null) ? pro : "";
        area = (area != null) ? area : "";

        // 优先处理区县查询
        if (!TextUtils.isEmpty(area)) {
            // 精确匹配区县
            List<BeanAddressArea> addressAreas = AreaDbApi.getAreaListByName(area, 3);
            if (addressAreas.size() == 1) {
                return addressAreas.get(0);
            } else if (addressAreas.size() > 1) {
                // 多条件过滤
                for (int i = 0; i < addressAreas.size(); i++) {
                    if (addressAreas.get(i).getMergerName().contains(city)
                            && addressAreas.get(i).getMergerName().contains(pro)) {
                        return addressAreas.get(i);
                    }
                }
            }

            // 简称匹配备用方案
            addressAreas = AreaDbApi.getAreaListByShortName(area, 3);
            if (addressAreas.size() == 1) {
                return addressAreas.get(0);
            } else if (addressAreas.size() > 1) {
                for (int i = 0; i < addressAreas.size(); i++) {
                    if (addressAreas.get(i).getMergerName().contains(city)
                            && addressAreas.get(i).getMergerName().contains(pro)) {
                        return addressAreas.get(i);
                    }
                }
            }
        }

        // 按逻辑层级降级查询
        BeanAddressArea addressArea = findByNameAndLevel(area, 3);
        // findByNameAndLevel accepts only unique matches, so after an ambiguous county name it
        // returns null and the search falls through to city and province.
        if (addressArea != null) return addressArea;

        // A city value containing 直辖 is a placeholder. In that case the county text is tried as a
        // city, or, when there is no county, the city text is tried as a county. An ordinary city
        // is tried at level 2 and then at level 3.
        if (!TextUtils.isEmpty(city)) {
            if (!city.contains("直辖")) {
                // 常规城市查询
                addressArea = findByNameAndLevel(city, 2);
                if (addressArea != null) return addressArea;

                // 跨级查询（区县名可能误传为城市）
                addressArea = findByNameAndLevel(city, 3);
                if (addressArea != null) return addressArea;
            } else {
                // 直辖市特殊处理
                if (!TextUtils.isEmpty(area)) {
                    addressArea = findByNameAndLevel(area, 2);
                    if (addressArea != null) return addressArea;
                } else {
                    addressArea = findByNameAndLevel(city, 3);
                    if (addressArea != null) return addressArea;
                }
            }
        }

        // 最终省份查询
        addressArea = findByNameAndLevel(pro, 1);
        if (addressArea != null) return addressArea;

        // 合并查询条件尝试
        addressArea = AreaDbApi.getAreaMergerNameLike(
                "%" + pro + "%"
                        + (EmptyUtil.isEmpty(city) ? "" : city) + "%"
                        + (EmptyUtil.isEmpty(area) ? "" : area)
        );
        if (addressArea == null && (!TextUtils.isEmpty(pro) || !TextUtils.isEmpty(city))) {
            addressArea = AreaDbApi.getAreaMergerNameLike("%" + pro + "%"
                    + (EmptyUtil.isEmpty(city) ? "" : city));
        }
        return addressArea != null ? addressArea
                : (TextUtils.isEmpty(pro) ? null : AreaDbApi.getAreaMergerNameLike("%" + pro));
    }

    // 精确查询辅助方法
    public static BeanAddressArea findByNameAndLevel(String name, int level) {
        // Empty names return null without a query. A result comes back only when exactly one area
        // at the level has that name, or else exactly one has that short name; zero or several
        // matches give null.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        List<BeanAddressArea> areas = AreaDbApi.getAreaListByName(name, level);
        if (areas.size() == 1) {
            return areas.get(0);
        }

        areas = AreaDbApi.getAreaListByShortName(name, level);
        return areas.size() == 1 ? areas.get(0) : null;
    }

    public static BeanAddressArea getAddressBy(long areaId) {
        return AreaDbApi.getArea(areaId);
    }

    public static String getSelectedDisplayAddress(BeanAddressArea selectCity) {
        // The default presentation joins short names with "/" and adds no 全省/全市 suffix.
        return getSelectedDisplayAddress(selectCity, STRATEGY_SHORT_SPRIT);
    }

    public static String getSelectedDisplayAddress(BeanAddressArea selectCity, int dealStrategy) {
        return getSelectedDisplayAddress(selectCity, dealStrategy, false) ;
    }

    /**
     * 地址回显，只支持省级，市级和区级的地址。
     *
     * @param selectCity        选中的区域
     * @param dealStrategy      处理策略（STRATEGY_*）
     * @param rollBackLevelOnes 是否回显成 xx全省/市
     */
    public static String getSelectedDisplayAddress(BeanAddressArea selectCity, int dealStrategy
            , boolean rollBackLevelOnes) {
        if(selectCity == null)
            return "";
        String connectChar;
        // The _NULL strategies use no separator and the _BLANK strategies use a space. The _SPRIT
        // strategies, STRATEGY_DEFAULT and unknown values use "/".
        if (dealStrategy == STRATEGY_FULL_NULL || dealStrategy == STRATEGY_SHORT_NULL) {
            connectChar = "";
        } else if (dealStrategy == STRATEGY_SHORT_BLANK || dealStrategy == STRATEGY_FULL_BLANK) {
            connectChar = " ";
        } else {
            connectChar = "/";
        }
        String allAddress = "";
        // With rollBackLevelOnes, a province gets 全省 and a city gets 全市, prefixed by the
        // separator; a city under STRATEGY_SHORT_SPRIT, for example, gives 广东/深圳/全市. Counties get
        // no suffix.
        if (rollBackLevelOnes) {
            if (selectCity.getLevelType() == 1)
                allAddress = "全省";
            else if (selectCity.getLevelType() == 2) {
                allAddress = "全市";
            }
        }
        if (TextUtils.isEmpty(allAddress)) {
            allAddress = "";
        } else {
            allAddress = connectChar + allAddress;
        }
        if (dealStrategy == STRATEGY_DEFAULT) {
            return selectCity.getShortName() + allAddress;
        }
        BeanAddressArea proArea = null;
        BeanAddressArea cityArea = null;
        BeanAddressArea areaArea = null;
        // Fills the province, city and county slots by walking parent ids. The short and full
        // branches below read proArea without a null check, so for those strategies the level must
        // be 1 to 3 and the province must be reachable through the parents.
        if (selectCity.getLevelType() == 3) {
            areaArea = selectCity;
            cityArea = AreaDbApi.getArea(selectCity.getParentId());
            if (cityArea != null) {
                proArea = AreaDbApi.getArea(cityArea.getParentId());
            }
        } else {
            if (selectCity.getLevelType() == 2) {
                cityArea = selectCity;
                proArea = AreaDbApi.getArea(selectCity.getParentId());
            } else if (selectCity.getLevelType() == 1) {
                proArea = selectCity;
            }
        }
        if (dealStrategy == STRATEGY_SHORT_BLANK || dealStrategy == STRATEGY_SHORT_SPRIT || dealStrategy == STRATEGY_SHORT_NULL) {
            String resultStr = proArea.getShortName();
            // A city whose short name is 直辖 is left out, so a county directly under a province
            // prints as province plus county.
            if (cityArea != null && !cityArea.getShortName().equals("直辖")) {
                resultStr = resultStr + connectChar + cityArea.getShortName();
            }
            if (areaArea != null) {
                resultStr = resultStr + connectChar + areaArea.getShortName();
            }
            return resultStr + allAddress;
        } else if (dealStrategy == STRATEGY_FULL_BLANK || dealStrategy == STRATEGY_FULL_SPRIT || dealStrategy == STRATEGY_FULL_NULL) {
            String resultStr = proArea.getAreaName();
            // The full-name branch likewise skips a city named 直辖县级.
            if (cityArea != null && !cityArea.getAreaName().equals("直辖县级")) {
                resultStr = resultStr + connectChar + cityArea.getAreaName();
            }
            if (areaArea != null) {
                resultStr = resultStr + connectChar + areaArea.getAreaName();
            }
            return resultStr + allAddress;
        } else {
            return "";
        }
    }

    /**
     * 配合getSelectedDisplayAddress 方法，获取省 市或者区级的名称
     */
    public static String getAreaName(BeanAddressArea selectArea, int level) {
        // Uses the area itself or its ancestor at the requested level. For level-2 results the
        // 直辖县级 text is removed, so a placeholder city yields "". getArea returns a county itself
        // when its parent is such a placeholder, so level 2 for that county gives the county's
        // name.
        BeanAddressArea beanAddressArea = getArea(selectArea, level);
        if (beanAddressArea == null) {
            return "";
        } else {
            if (beanAddressArea.getLevelType() == 2) {
                return beanAddressArea.getAreaName().replace("直辖县级", "");
            } else {
                return beanAddressArea.getAreaName();
            }
        }
    }
    public static String getAreaShortName(BeanAddressArea selectArea, int level) {
        // Resolves the area the same way as getAreaName, but returns short names.
        BeanAddressArea beanAddressArea = getArea(selectArea, level);
        if (beanAddressArea == null) {
            return "";
        } else {
            if (beanAddressArea.getLevelType() == 2) {
                return beanAddressArea.getShortName().replace("直辖县级", "");
            } else {
                return beanAddressArea.getShortName();
            }
        }
    }

    public static boolean isDirectlyArea(BeanAddressArea area){
        if(area == null)
            return false;
        String areaName = area.getAreaName();
        // Matches any area, at any level, whose name contains one of the four municipality names.
        if(areaName.contains("北京")||areaName.contains("天津")||areaName.contains("上海")||areaName.contains("重庆")){
            return true;
        }
        return false;
    }
    public static BeanAddressArea getArea(BeanAddressArea selectArea, int level) {
        if(selectArea == null)
            return null;
        // The same level returns the area itself, and a deeper requested level returns null.
        // Otherwise the code walks up. For level 2, a county gets its parent, or itself when the
        // parent's name contains 直辖; for level 1 it gets its grandparent. A city asking for level
        // 1 gets its parent. Other combinations give null.
        if (selectArea.getLevelType() == level) {
            return selectArea;
        } else if (level > selectArea.getLevelType()) {
            return null;
        } else {
            if(selectArea.getLevelType() == 3){
                BeanAddressArea cityArea  = AreaDbApi.getArea(selectArea.getParentId());
                if(level == 2){
                    if(cityArea != null&&cityArea.getAreaName().contains("直辖"))
                    {
                        return selectArea;
                    }else{
                        return cityArea;
                    }
                }else{
                    BeanAddressArea proArea = (cityArea!=null) ? AreaDbApi.getArea(cityArea.getParentId()) : null;
                    if(level == 1)
                        return proArea;
                }

            }
            if(selectArea.getLevelType() == 2){
                BeanAddressArea proArea = AreaDbApi.getArea(selectArea.getParentId());
                if(level == 1)
                    return proArea;
            }
        }
        return null;
    }

    public static Pair<List<Long>,List<Long>> calculateSubAreaIds(BeanAddressArea startAddress,BeanAddressArea endAddress) {
        List<Long> startAreaIds = new ArrayList<>();
        List<Long> endAreaIds = new ArrayList<>();
        // Either endpoint null gives two empty lists.
        if (startAddress == null || endAddress == null) {
            return new Pair<>(startAreaIds, endAreaIds);
        }
        // Each endpoint's own id comes first, followed by its descendants. A province adds each
        // city followed by that city's counties, a city adds its counties, and a county adds
        // nothing.
        startAreaIds.add(startAddress.getAreaId());
        if (startAddress.getLevelType() == 1) {
            List<BeanAddressArea> selectCitys = AreaDbApi.getAreaList(2, startAddress.getAreaId());
            for (BeanAddressArea tempAreaCity : selectCitys) {
                startAreaIds.add(tempAreaCity.getAreaId());
                //如果选中的起点是省，添加其下城市和区的Id
                List<BeanAddressArea> selectCountys = AreaDbApi.getAreaList(3, tempAreaCity.getAreaId());
                for (BeanAddressArea tempAeaCounty : selectCountys) {
                    startAreaIds.add(tempAeaCounty.getAreaId());
                }
            }
        }
        if (startAddress.getLevelType() == 2) {
            List<BeanAddressArea> selectCountys = AreaDbApi.getAreaList(3, startAddress.getAreaId());
            for (BeanAddressArea tempAeaCounty : selectCountys) {
                startAreaIds.add(tempAeaCounty.getAreaId());
            }
            // For a city that isDirectlyArea reports as a municipality, the parent id goes to
            // index 0, giving parent, city, then counties.
            if(isDirectlyArea(startAddress)){
                //如果是直辖市，把省级ID放到第一位
                startAreaIds.add(0,(long) startAddress.getParentId());
            }
        }

        endAreaIds.add(endAddress.getAreaId());
        //如果选中的终点是省级，也要加入子节点
        if (endAddress.getLevelType() == 1) {
            List<BeanAddressArea> terminalCitys = AreaDbApi.getAreaList(2, endAddress.getAreaId());
            for (BeanAddressArea tempAreaCity : terminalCitys) {
                endAreaIds.add(tempAreaCity.getAreaId());
                List<BeanAddressArea> selectCountys = AreaDbApi.getAreaList(3, tempAreaCity.getAreaId());
                for (BeanAddressArea tempAeaCounty : selectCountys) {
                    endAreaIds.add(tempAeaCounty.getAreaId());
                }
            }
        }
        // The end endpoint is expanded with the same rules as the start, including moving a
        // municipality's parent id to the front.
        if (endAddress.getLevelType() == 2) {
            List<BeanAddressArea> terminalCountys = AreaDbApi.getAreaList(3, endAddress.getAreaId());
            for (BeanAddressArea tempAeaCounty : terminalCountys) {
                endAreaIds.add(tempAeaCounty.getAreaId());
            }
            if(isDirectlyArea(endAddress)){
                //如果是直辖市，把省级ID放到第一位
                endAreaIds.add(0,(long) endAddress.getParentId());
            }
        }

        return new Pair<>(startAreaIds, endAreaIds);
    }

    public static int getRouteType(BeanAddressArea startAddress,BeanAddressArea endAddress){
        // Returns 0 when either endpoint is null. Otherwise it returns 20 exactly when some
        // endpoint that isDirectlyArea does not report as a municipality is at province level, and
        // 10 in every other case. For example, a municipality to a province gives 20, while a
        // municipality to a municipality gives 10 whatever their levels.
        if(startAddress == null||endAddress == null)
            return 0;
        else{
            boolean isStartAddressDirectory = PickAddressUtil.isDirectlyArea(startAddress);
            boolean isEndAddressDirectory = PickAddressUtil.isDirectlyArea(endAddress);
            //起终点都是直辖市
            if(isStartAddressDirectory&&isEndAddressDirectory){
                return 10;
            }else if(isStartAddressDirectory){
                if(endAddress.getLevelType() == 1)
                    return 20;
                else{
                    return 10;
                }
            }else if(isEndAddressDirectory){
                if(startAddress.getLevelType() == 1)
                    return 20;
                else
                    return 10;
            }else if(startAddress.getLevelType() == 1||endAddress.getLevelType() == 1)
                return 20;
            else
                return 10;
        }
    }

}
