// Stand-in for Play asset delivery's request factory.
package requests;

public class RequestFactory {}
