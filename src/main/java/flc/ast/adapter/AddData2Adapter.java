package flc.ast.adapter;

/**
 * Thumbnails of chosen paths (the strip of selected media, a record's files): the cells of
 * AddDataAdapter, whose lists here never hold the empty "add" entry.
 */
public class AddData2Adapter extends AddDataAdapter {
}
