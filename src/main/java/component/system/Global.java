/*
 * Error helpers: Fatal prints the throwable and its stack trace when given one, then the message,
 * and exits with status 56; Warning only prints.
 */
package component.system;

public abstract class Global
{
  public static void Fatal( String str, Throwable e )
  {
    if( e!=null )
    {
      System.out.println(e);
      e.printStackTrace();
    }
    System.out.println( "\nFatal: "+str+"\n" );
    System.exit( 56 );
  }

  public static void Fatal( String str )
  {
    Fatal( str,new Exception() );
  }

  public static void Warning( String str )
  {
    System.out.println("Warning: "+str);
  }

}
