// Stand-in for the stark library's FileType: the kind of media file being sent.
package stark.common.basic.constant;

public enum FileType {
    IMAGE,
    VIDEO
}
