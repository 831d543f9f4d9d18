/*
 * Each primitive overload goes through String.valueOf into the String overload, which prints one
 * line to standard output; for example fPrint(2.5f) prints "2.5".
 */
package additional;

public class LogY
{
	public static void fPrint(final double iMes)
	{
		LogY.fPrint( String.valueOf(iMes) );
	}
	public static void fPrint(final float iMes)
	{
		LogY.fPrint( String.valueOf(iMes) );
	}
	public static void fPrint(final int iMes)
	{
		LogY.fPrint( String.valueOf(iMes) );
	}
	public static void fPrint(final long iMes)
	{
		LogY.fPrint( String.valueOf(iMes) );
	}
	public static void fPrint(String iMes)
	{
		System.out.println(iMes);
	}
	public static void fPrint(final boolean iMes)
	{
		LogY.fPrint( String.valueOf(iMes) );
	}
}
