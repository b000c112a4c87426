/*
 * Keeps parameters in two parallel lists indexed by slot number. Setting a slot past the end pads
 * the gap, and a read outside the lists returns -1 or null instead of throwing.
 */
package com.syvitix.Android;

import java.util.ArrayList;

/**
 * Numbered parameter slots that travel between the views and the native side. Each slot holds a
 * type (0 int, 1 float, 3 string) and its value as text.
 */
public class tdxParam
{
	private ArrayList<Integer> mTypes = new ArrayList<Integer>();
	private ArrayList<String> mValues = new ArrayList<String>();

	public tdxParam()
	{
	}

	public void setTdxParam(int nNo, int nType, String szValue)
	{
		// Setting slot 3 on an empty object grows both lists to 4 and leaves slots 0 to 2 as type
		// -1 with null; a negative slot makes set throw IndexOutOfBoundsException.
		while (mTypes.size() <= nNo)
		{
			mTypes.add(-1);
			mValues.add(null);
		}
		mTypes.set(nNo, nType);
		mValues.set(nNo, szValue);
	}

	public int getParamNum()
	{
		return mTypes.size();
	}

	public int getParamTypeByNo(int nNo)
	{
		return (nNo >= 0 && nNo < mTypes.size()) ? mTypes.get(nNo) : -1;
	}

	public String getParamByNo(int nNo)
	{
		return (nNo >= 0 && nNo < mValues.size()) ? mValues.get(nNo) : null;
	}
}
