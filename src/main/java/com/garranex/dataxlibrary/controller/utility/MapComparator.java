/*
 * Orders maps by the value stored under one key, in ascending or descending order as set in the
 * constructor. The value is compared either as text or as a decimal integer parsed from a String.
 */
package com.garranex.dataxlibrary.controller.utility;

import java.util.Comparator;
import java.util.Map;

public class MapComparator implements Comparator<Map<String, Object>>
{
    private final String key;
    private final int sortBy;
    private final boolean isString;
    private static int result; 
    //sortBy = 0 ==Ascending order   sortBy = 1 ==Descending order  
    public MapComparator(String key, int sortBy,boolean isString)
    {
        this.key = key;
        this.sortBy=sortBy;
        this.isString=isString;
    }

    @Override
    public int compare(Map<String, Object> first,
                       Map<String, Object> second)
    {

    	// In the numeric branches each value must be a String of digits, or Integer.parseInt
    	// throws NumberFormatException. For "10" against "9", 10 > 9 gives a positive result, so
    	// "9" sorts first in ascending order.
    	if(sortBy==0&&!isString)
    	{
    		//sort int by ascending order
			Integer firstValue= Integer.parseInt((String) first.get(key));
			Integer secondValue= Integer.parseInt((String) second.get(key));
			result = Integer.valueOf(firstValue.intValue()).compareTo(Integer.valueOf(secondValue.intValue()));
    	}
    	else if(sortBy==1&&!isString)
    	{
    		//sort int by descending order
			Integer firstValue= Integer.parseInt((String) first.get(key));
			Integer secondValue= Integer.parseInt((String) second.get(key));
			// Descending order comes from swapping the operands: comparing 9 to 10 gives a
			// negative result, so "10" comes first.
			result = Integer.valueOf(secondValue.intValue()).compareTo(Integer.valueOf(firstValue.intValue()));
    	}
    	else if(sortBy==1&&isString)
    	{
    		//sort string by descending order
			String firstValue= (String) second.get(key);
			String secondValue= (String) first.get(key);
			result = firstValue.compareTo(secondValue);
    	}
    	else if(sortBy==0&&isString)
    	{	
    		//sort string by ascending order
			String firstValue= (String) first.get(key);
			String secondValue= (String) second.get(key);
			result = firstValue.compareTo(secondValue);
    	}
    	
        return result; 
    }

}
