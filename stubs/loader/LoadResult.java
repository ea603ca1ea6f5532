package loader;

/** Stand-in for play-services' module version selection result (first = local, second = remote, result = -1 local, 1 remote, 0 none). */
public class LoadResult {
    public int first;
    public int second;
    public int result;
}
