/*
 * Contract for turning maps into LinkedHashMap results and lists into ArrayList results, plus a
 * getter for an entries list; every return type is raw.
 */
package app.data.mapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface ApplianceDataMapper {
    LinkedHashMap toLinkedMap(Map<String, ? extends Object> map);

    ArrayList toArrayList(List<? extends Object> list);

    ArrayList getEntries();
}
