// Stand-in for the Play services StatusExceptionMapper.
package mapping;

public class StatusExceptionMapper {}
